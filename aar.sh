#!/bin/sh
# Unpacks the AARs copied by maven-dependency-plugin, merges their classes.jar
# (and libs/*.jar) into the class output dirs, and runs aapt over app + library
# resources to produce R.java files and a binary resource apk for Robolectric.
set -e
cd "$(dirname "$0")"
T=$(pwd)/target
rm -rf "$T/aars" "$T/generated-sources/r"
mkdir -p "$T/aars" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
RES=""; PKGS=""
for scope in main test; do
  for a in "$T/aar-$scope"/*.aar; do
    [ -e "$a" ] || continue
    d="$T/aars/$(basename "$a" .aar)"
    unzip -qo "$a" -d "$d"
    out="$T/classes"; [ $scope = test ] && out="$T/test-classes"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] && unzip -qo "$j" -d "$out"
    done
    if [ $scope = main ]; then
      [ -d "$d/res" ] && RES="$RES -S $d/res"
      PKGS="$PKGS:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
    fi
  done
done
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res $RES \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "${PKGS#:}" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=abid.hafedh.health.babygrowthguide
PROPS
