#!/bin/bash
# Run by Maven in generate-sources, after the AARs are copied to target/aar: unpacks them, puts
# their classes in target/classes, makes R for the app and every library with Debian's aapt and
# tells Robolectric where the compiled resources are.
set -e
shopt -s nullglob
cd "$(dirname "$0")"
T=$PWD/target
res=()
packages=""
for aar in "$T"/aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        unzip -qo "$jar" -d "$T/classes"
    done
    if [ -d "$dir/res" ]; then
        # aapt 1 (API 29) knows neither form.
        values=("$dir"/res/values*/*.xml)
        [ ${#values[@]} -eq 0 ] || sed -i -e 's/<id name=/<item type="id" name=/g' \
            -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' "${values[@]}"
        res+=(-S "$dir/res")
    fi
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
done
mkdir -p "$T/generated-sources/r" "$T/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml \
    -S src/main/res "${res[@]}" --extra-packages "${packages#:}" \
    -I /usr/share/android-framework-res/framework-res.apk -F "$T/app.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_custom_package=garvidor.companyapp.training
END
