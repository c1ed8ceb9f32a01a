#!/usr/bin/env bash
# Run by Maven (generate-sources): unzips each AAR, puts its classes on the class path
# (test-only AARs on the test class path) and links the app's resources with the AARs' by
# Debian's aapt into R (target/generated-sources/r) and target/resources.ap_ for Robolectric.
set -e
framework_res=$1
T=$PWD/target
rm -rf "$T/aar"; mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
res=(); pkgs=''
for f in "$T"/aars-all/*.aar; do
  d=$T/aar/$(basename "$f" .aar); out=$T/classes
  [ -f "$T/aars/$(basename "$f")" ] || out=$T/test-classes
  mkdir -p "$d"; (cd "$d"; jar xf "$f")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ ! -f "$j" ] || (cd "$out"; jar xf "$j"); done
  [ "$out" = "$T/classes" ] || continue
  [ ! -d "$d/res" ] || res+=(-S "$d/res")
  pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework_res" \
  -S src/main/res "${res[@]}" --extra-packages "${pkgs#:}" -J "$T/generated-sources/r" -F "$T/resources.ap_"
