#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the AARs that copy-dependencies put in
# target/aars, puts their classes on the compile path, and runs Debian's aapt over the app's and the
# libraries' res/ into target/app.ap_, the resource apk that Robolectric loads. The libraries' R
# classes are generated; the app compiles against its committed R.java, so aapt's copy is dropped.
# aapt 10 wants attr as type 1, where R.java has anim: anim is built as type 0x13, and swaptypes.py
# then swaps the two in the apk and the generated R classes.
set -euo pipefail
cd "$(dirname "$0")"
target=target
gen=$target/generated-sources/r
rm -rf "$target/aar" "$target/res" "$gen"
cp -r src/main/res "$target/res"
sed -i 's/\(type="anim" name="[a-z_]*" id="0x7f\)01/\113/' "$target/res/values/public.xml"
mkdir -p "$target/aar" "$target/classes" "$gen" "$target/test-classes/com/android/tools"
resources=()
packages=()
for aar in "$target"/aars/*.aar; do
    dir=$target/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -qo "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*' || true  # empty jars and jars without META-INF warn
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt 10 refuses <id name="x"/>, which some libraries write.
        find "$dir/res" -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' {} +
        resources+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S "$target/res" "${resources[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -A src/main/assets -J "$gen" \
    --extra-packages "$extra" -F "$target/app.ap_"
rm "$gen/seldevan/babygirlphotoeditor/R.java"
python3 swaptypes.py 01 13 "$target/app.ap_" $(find "$gen" -name R.java)
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$target/app.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=seldevan.babygirlphotoeditor
PROPERTIES
