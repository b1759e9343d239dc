#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs copied to target/aar, puts their
# classes into target/classes and links their res/ with the app's resources through Debian's aapt,
# giving the R classes (target/generated-sources/r) and the resource apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
res=(-S src/main/res)
pkgs=()
for aar in target/aar/*.aar; do
  dir="${aar%.aar}"
  rm -rf "$dir"
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay "${res[@]}" -A src/main/assets -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  -F target/resources.ap_ --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
