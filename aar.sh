#!/bin/sh
# Called by exec-maven-plugin in generate-sources, after copy-dependencies put every AAR in target/aar.
# Unpacks each AAR, puts its classes in target/classes, and runs aapt once over all resources.
set -e
T=target; X=$T/aar-x; R=$T/generated-sources/r; C=$T/test-classes/com/android/tools
rm -rf $X $R; mkdir -p $X $R $C $T/classes
RES="-S src/main/res"; PKGS=""
for a in $T/aar/*.aar; do
  d=$X/$(basename $a .aar); unzip -qo $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  [ -d $d/res ] && RES="$RES -S $d/res"
  [ -s $d/R.txt ] && PKGS="$PKGS:$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $RES \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${PKGS#:}" \
  -J $R -F $T/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.evsalia.rbth\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" > $C/test_config.properties
