#!/bin/sh
# Unpacks the aar dependencies (their classes into the build's classes folder) and has Debian's aapt
# build R and the resource table from the app's and the libraries' resources.
# $1: the build directory (target unless -Dbuild.dir says otherwise).
set -e
T=${1:-target}
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r"
RES=""; PKGS=""
for a in "$T"/aars/*.aar; do
  n=$(basename "$a" .aar)
  unzip -q -o "$a" -d "$T/aar/$n"
  if [ -f "$T/aar/$n/classes.jar" ]; then (cd "$T/classes" && unzip -q -o "../aar/$n/classes.jar" -x 'META-INF/*' || true); fi
  if [ -d "$T/aar/$n/res" ] && [ -n "$(ls "$T/aar/$n/res")" ]; then
    RES="$RES -S $T/aar/$n/res"
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$T/aar/$n/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res $RES \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -F "$T/resources.ap_" --auto-add-overlay --extra-packages "com.easebuzz.payment.kit$PKGS"
