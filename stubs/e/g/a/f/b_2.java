// Stand-in for the crash-report SDK's strategy (e.g.a.f.b_2), which no registry serves: it keeps
// whether this is the process to report from and the crash callback.
package e.g.a.f;

public class b_2 {
    public boolean uploadProcess;
    public a_2 callback;

    public void a(boolean isUploadProcess) {
        uploadProcess = isUploadProcess;
    }

    public void a(a_2 crashCallback) {
        callback = crashCallback;
    }
}
