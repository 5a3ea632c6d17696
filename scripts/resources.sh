#!/usr/bin/env bash
# Makes R.java and the resources APK with Debian's aapt from src/main/res and the unpacked AARs'
# res, and puts the AARs' classes where javac and the tests find them.
# Usage: resources.sh <dir of the AARs> <build dir>
set -euo pipefail
aars=$1
target=$2
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
gen=$target/generated-sources/r
mkdir -p "$gen" "$target/classes"

res_args=(-S "$root/src/main/res")
packages=()
for aar in "$aars"/*.aar; do
  lib=${aar%.aar}
  rm -rf "$lib" && unzip -qo "$aar" -d "$lib"
  if [ -f "$lib/classes.jar" ]; then
    unzip -qqo "$lib/classes.jar" -d "$target/classes"
  fi
  if [ -d "$lib/res" ] && [ -n "$(ls -A "$lib/res")" ]; then
    # aapt rejects <id name="x"/> and turns <item type="id" name="x"/> into a string.
    find "$lib/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1">false</item>#g' \
      -e 's#<item ([^>]*)type="id"([^>]*)/>#<item \1type="id"\2>false</item>#g' {} +
    res_args+=(-S "$lib/res")
  fi
  if [ -f "$lib/AndroidManifest.xml" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -n1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" \
  "${res_args[@]}" \
  -I "$framework" \
  -J "$gen" \
  -F "$target/resources.ap_" \
  --extra-packages "$extra"
