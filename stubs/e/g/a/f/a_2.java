// Stand-in for the crash-report SDK's crash callback (e.g.a.f.a_2), which no registry serves.
package e.g.a.f;

import java.util.Map;

public abstract class a_2 {
    /** Extra key/value data for a crash. */
    public abstract Map<String, String> a(int crashType, String crashAddress, String summary, String errorStack);

    /** Extra binary data for a crash. */
    public abstract byte[] b(int crashType, String crashAddress, String summary, String errorStack);
}
