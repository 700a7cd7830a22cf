#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, runs Debian's aapt over the app's res/ and the
# libraries' res/ folders (R.java for the app and each library package, and a resources apk), and
# writes the test_config.properties through which Robolectric finds the manifest and resources.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar-res" "$t/test-aar-classes" "$t/generated-sources/r"
mkdir -p "$t/classes" "$t/aar-res" "$t/test-aar-classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"

packages=()
res_args=()
for aar in "$t"/aars/all/*.aar; do
  name=$(basename "$aar" .aar)
  work="$t/aar-res/$name"
  mkdir -p "$work"
  unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$work" 2>/dev/null || true
  if [ -f "$t/aars/main/$name.aar" ]; then dest="$t/classes"; else dest="$t/test-aar-classes"; fi
  for jar in "$work"/classes.jar "$work"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest" -x 'META-INF/*' 2>/dev/null || true
  done
  [ -f "$t/aars/main/$name.aar" ] || continue
  if [ -d "$work/res" ]; then
    # Debian's aapt (v1) reads neither <id name=".."/> in values nor a format on android:
    # attributes inside declare-styleable: rewrite both to the forms it accepts.
    find "$work/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
    res_args+=(-S "$work/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$work/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$framework" --extra-packages "$extra" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.beldetro.mywifi
EOF
