#!/bin/bash
# Unpacks the AAR dependencies, puts their classes beside ours, builds R and the binary resources
# with Debian's aapt, and tells Robolectric where they are.
set -e
t=${1:-target}; mkdir -p $t/aar $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
res=(); pk=()
for a in $t/aar-files/*.aar; do
  d=$t/aar/$(basename $a .aar); rm -rf $d; mkdir -p $d; unzip -qo $a -d $d
  [ -f $d/classes.jar ] && { unzip -qo $d/classes.jar -d $t/classes -x 'META-INF/*' || [ $? = 11 ]; }
  # androidx resources clash with the support library's: their classes are enough here
  case $(basename $a) in androidx.*) continue;; esac
  if [ -n "$(ls -A $d/res 2>/dev/null)" ]; then
    res+=(-S $d/res); pk+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages $(IFS=:; echo "${pk[*]}") -A src/main/assets -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<EOT
android_resource_apk=$(cd $t && pwd)/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.dorromex.gst
EOT
