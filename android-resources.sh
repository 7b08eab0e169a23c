#!/usr/bin/env bash
# Build step, run by Maven in generate-sources after the AARs are copied to target/aar-main and
# target/aar-test: unpacks each AAR, puts its classes on the class path (test AARs on the test
# class path), and has aapt make R for the app and every library, and the resource apk that
# Robolectric reads through test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
base=$PWD
target=$base/target
res=()
packages=()
for aar in "$target"/aar-main/*.aar "$target"/aar-test/*.aar; do
    dir=$target/aar/$(basename "$aar" .aar)
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    case $aar in
        */aar-test/*) classes=$target/test-classes ;;
        *) classes=$target/classes ;;
    esac
    mkdir -p "$classes"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then (cd "$classes" && jar xf "$jar"); fi
    done
    if [ -d "$dir/res" ] && [ "$classes" = "$target/classes" ]; then
        # Debian's aapt rejects the <id name="..."/> shorthand.
        find "$dir/res" -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)"[^>]*/>#<item type="id" name="\1"/>#g' {} +
        res+=(-S "$dir/res")
        if [ -s "$dir/R.txt" ]; then
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        fi
    fi
done
mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/resources.ap_"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.brivotra.clubapp
PROPERTIES
