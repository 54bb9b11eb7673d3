#!/usr/bin/env bash
# Android's part of the Maven build: the AARs that Maven copied into target/aars become class
# files, resources and assets; Debian's aapt links the app's res/ with theirs into R and the
# resource apk; Robolectric finds all of it through com/android/tools/test_config.properties.
set -euo pipefail
base=$1
target=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
classes=$target/aar-classes
libres=$target/lib-res
assets=$target/merged-assets
config=$target/test-classes/com/android/tools
rm -rf "$classes" "$libres" "$assets" "$target/generated-sources/r"
mkdir -p "$classes" "$libres" "$assets" "$config" "$target/generated-sources/r"

rm -rf "$target/aar" && mkdir -p "$target/aar"
for file in "$target"/aars/*.aar; do
    unzip -qo "$file" -d "$target/aar/$(basename "$file" .aar)"
done
# Material first, then AppCompat, then the rest: the first of duplicate resources wins.
aars=$(ls -d "$target"/aar/material-* "$target"/aar/appcompat-[0-9]*; ls -d "$target"/aar/* | grep -v -e '/material-' -e '/appcompat-[0-9]')
res_args=(-S "$base/src/main/res")
packages=()
for aar in $aars; do
    for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes"; fi
    done
    if [ -d "$aar/res" ]; then
        name=$(basename "$aar")
        cp -r "$aar/res" "$libres/$name"
        # aapt v1 links against API 29: API 31's android:lStar becomes an app attr, as R's
        # ColorStateListItem_android_lStar needs; it also wants <item type="id"> for the newer
        # <id> form, @+id for an id that a layout names before its view, a percentage dimen
        # as a fraction item, and no new format on a framework attr.
        find "$libres/$name" -name '*.xml' -exec sed -i \
            -e 's/<attr name="android:lStar"\/>/<attr name="android_lStar" format="float"\/>/' \
            -e 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/' \
            -e 's/"@id\//"@+id\//g' \
            -e 's/<dimen name="\([^"]*\)">\([0-9.]*%\)<\/dimen>/<item name="\1" type="dimen" format="fraction">\2<\/item>/' \
            -e 's/<attr format="[^"]*" name="android:/<attr name="android:/' {} +
        # Resources for API 30 and up name framework resources that API 29 lacks.
        rm -rf "$libres/$name"/*-v3[0-9]*
        res_args+=(-S "$libres/$name")
    fi
    if [ -d "$aar/assets" ]; then cp -r "$aar/assets/." "$assets/"; fi
    if [ -s "$aar/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
    fi
done
cp -r "$base/src/main/assets/." "$assets/"
# javac and the tests find the AAR classes in target/classes, Kotlin in their own copy.
mkdir -p "$target/classes" && cp -r "$classes/." "$target/classes/"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" -A "$assets" \
    -I "$framework" -J "$target/generated-sources/r" --extra-packages "$extra" \
    -F "$target/resources.ap_"

cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$assets
android_resource_apk=$target/resources.ap_
android_custom_package=app.welnevo
PROPS
