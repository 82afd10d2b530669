#!/bin/sh
# Build step run by Maven in generate-sources: puts each unpacked AAR's classes on the class path
# (target/classes), makes the R classes with Debian's aapt from src/main/res plus every AAR's res/,
# packs one resources apk and tells Robolectric where it is (com/android/tools/test_config.properties).
set -e
base="$1"; target="$2"
aars="$target/aar"
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res="-S $base/src/main/res"
packages="quavilio.six"
for aar in "$aars"/*.aar; do
  dir="${aar%.aar}"
  rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes"
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"; done
  # androidx core repeats support-compat's resources in other formats: Fresco needs only its classes
  if [ -d "$dir/res" ] && [ -n "$(ls "$dir/res")" ] && [ "${dir##*/}" != androidx.core.core-1.0.0 ]; then
    res="$res -S $dir/res"
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" $res -A "$base/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$packages" -J "$target/generated-sources/r" -F "$target/dorveto.apk"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/dorveto.apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.dorveto
PROPS
