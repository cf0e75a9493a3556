#!/bin/sh
# Run by Maven in generate-sources. Unpacks the AARs gathered in target/aar: their classes go to
# target/classes (androidx.test's to target/test-classes), and aapt links their res/ after the
# app's own into target/resources.apk, writing the R classes to target/generated-sources/r.
set -e
cd "$(dirname "$0")/target"
mkdir -p classes test-classes generated-sources/r aar-unpacked
res="-S ../src/main/res"
pkgs=""
for aar in aar/*.aar; do
    dir=aar-unpacked/$(basename "$aar" .aar)
    rm -rf "$dir"
    unzip -q "$aar" -d "$dir"
    case "$dir" in */androidx.test*) out=test-classes ;; *) out=classes ;; esac
    [ ! -f "$dir/classes.jar" ] || unzip -q -o "$dir/classes.jar" -d "$out"
    [ ! -d "$dir/res" ] || res="$res -S $dir/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml $res \
    --extra-packages "${pkgs#:}" -I /usr/share/android-framework-res/framework-res.apk \
    -J generated-sources/r -F resources.apk
