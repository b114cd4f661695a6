#!/bin/sh
# Unpacks the AARs that Maven copied, compiles all resources with aapt and writes R.java.
set -e
aar=$1; out=$2; classes=$3
cd "$aar"
for f in *.aar; do d=${f%.aar}; rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"; [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$classes" -x 'META-INF/*' && { unzip -qo "$d/classes.jar" 'META-INF/*.kotlin_module' -d "$classes" 2>/dev/null || true; } || true; done
cd - >/dev/null
python3 build/fixres.py "$aar"
pkgs=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"/*/AndroidManifest.xml | sort -u | paste -sd: -)
res=$(for d in "$aar"/*/res; do [ -d "$d" ] && printf ' -S %s' "$d"; done)
mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay --extra-packages "$pkgs" -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out/generated-sources/r" -F "$out/resources.ap_"
