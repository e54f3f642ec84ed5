#!/bin/bash
# Android part of the Maven build: unpacks the AARs that Maven copied into target/aar
# (classes onto the class path, res/ into aapt), runs Debian's aapt over the app's
# manifest and resources to write the R classes and the resource table, and writes the
# file through which Robolectric finds the manifest and the resources.
set -e
base="$(cd "$(dirname "$0")/.." && pwd)"
t="$base/target"
mkdir -p "$t/aar-x" "$t/classes" "$t/generated-sources/r"
res_args=()
packages=()
for aar in "$t"/aar/*.aar; do
    name="$(basename "$aar" .aar)"
    dir="$t/aar-x/$name"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir"
        unzip -q -o "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -qq -o "$dir/classes.jar" -d "$t/classes" -x 'META-INF/*' 2>/dev/null || true
        touch "$dir"
    fi
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
    if [ -s "$dir/R.txt" ] && [[ ! " ${packages[*]} " =~ " $pkg " ]]; then
        packages+=("$pkg")
    fi
done
packages+=(com.base)
extra="$(IFS=:; echo "${packages[*]}")"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
rm -rf "$t/generated-sources/r"
mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/generated-sources/r" -F "$t/resources.ap_" \
    --extra-packages "$extra"
# ButterKnife's R2 of com.base: the same ids as com.base.R
sed 's/public final class R /public final class R2 /; s/private R()/private R2()/' \
    "$t/generated-sources/r/com/base/R.java" > "$t/generated-sources/r/com/base/R2.java"
mkdir -p "$t/classes/com/android/tools"
cat > "$t/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.dormerio
PROPS
