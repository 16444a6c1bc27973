#!/usr/bin/env bash
# Stands in for the Android Gradle plugin: unpacks the AARs onto the class paths, links the
# resources with Debian's aapt into R.java and the apk that Robolectric reads.
set -euo pipefail
base=$(cd "$(dirname "$0")/../.." && pwd)
t=$base/target
rm -rf "$t/aar" "$t/android" && mkdir -p "$t/aar" "$t/android/assets" "$t/android/ids/values" "$t/android/test-aar" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
unpack() { # AARs' folder, where to unpack them, classes folder
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d=$2/$(basename "$f" .aar); unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ ! -e "$j" ] || unzip -qo "$j" -d "$3"; done
  done
}
unpack "$t/aar-files" "$t/aar" "$t/classes"
unpack "$t/test-aar-files" "$t/android/test-aar" "$t/test-classes"
res=() pkgs=()
for d in "$t"/aar/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || { [ -d "$d/assets" ] && cp -r "$d/assets/." "$t/android/assets/"; continue; }
  pkgs+=("$pkg"); res+=(-S "$d/res")
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$t/android/assets/"
  find "$d/res" -name '*.xml' -exec perl -0pi -e 's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g; s/<attr format="[^"]*" (name="android:)/<attr $1/g; s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g' {} +
done
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$t/android/assets/"
{ echo '<resources>'; grep -rhoE '@id/[A-Za-z0-9_]+' "$t/aar" "$base/src/main/res" 2>/dev/null | sed 's/@id\///' | sort -u | sed 's/.*/<item type="id" name="&"\/>/'; echo '</resources>'; } > "$t/android/ids/values/ids.xml"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" -S "$t/android/ids" \
  -A "$t/android/assets" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "com.bralario:${pkgs[*]}")" -J "$t/generated-sources/r" -F "$t/android/resources.ap_"
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$t/android/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$t/android/assets
android_custom_package=com.ixtavia
P
