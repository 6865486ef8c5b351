#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the classes of every AAR into target/classes, makes R
# for the app and for each library with aapt2, writes Robolectric's test_config.properties and
# builds the RFID reader's native stand-in.
set -euo pipefail
cd "$(dirname "$0")/../.."
T=$PWD/target
mkdir -p "$T/classes" "$T/aar" "$T/aapt/flat" "$T/aapt/assets" "$T/generated-sources/r" "$T/native"

# 1. AAR classes (classes.jar and libs/*.jar) into target/classes; META-INF/*.kotlin_module stays.
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  [ "$dir/.done" -nt "$aar" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qqo "$jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF' || [ $? -eq 11 ]
  done
  touch "$dir/.done"
done

# 2. Resources: each library's res compiled once, the app's every time, then one link.
packages=(com.garratix.lib_common com.garratix.lib_basic com.prisatro.basefoundation
          com.minovel.vinlibrary melleria.cn.rfidlib com.zbar.loadingdialog com.prisatro.customcamera)
libs=()
for dir in "$T"/aar/*/; do
  name=$(basename "$dir")
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  flat=$T/aapt/flat/$name.zip
  [ -f "$flat" ] && [ "$flat" -nt "$dir/.done" ] || aapt2 compile --dir "$dir/res" -o "$flat"
  libs+=(-R "$flat")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
aapt2 compile --dir src/main/res -o "$T/aapt/app.zip"
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt2 link -I "$T/fw/android-framework.jar" --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay "${libs[@]}" -R "$T/aapt/app.zip" \
  --java "$T/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -o "$T/resources.ap_"

# 3. Where Robolectric finds the resources.
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$T/aapt/assets
android_custom_package=cn.melleria.app.pkb
PROPS

# 4. The RFID reader's native library (stand-in, stubs/native).
java_home=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
so=$T/native/libRFIDUtils.so
if [ ! -f "$so" ] || [ stubs/native/rfidutils.c -nt "$so" ]; then
  gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" \
    -o "$so" stubs/native/rfidutils.c
fi
