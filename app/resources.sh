#!/usr/bin/env bash
# Links the app's manifest and res/ with the res/ of the AARs against Debian's framework-res.apk (aapt2, which keeps
# the ids that res/values/public*.xml pins),
# writes R.java for the app and, from each AAR's R.txt, for its package (their classes read their own R at run time),
# and the test_config.properties through which Robolectric finds the linked resources.
# Usage: resources.sh SRC_MAIN AAR_DIR BUILD_DIR
set -euo pipefail
main=$1; aars=$2; out=$3
framework=/usr/share/android-framework-res/framework-res.apk
work=$out/aar-res; gen=$out/generated-sources/r
flat=$out/res-flat
rm -rf "$work" "$gen" "$flat"; mkdir -p "$work" "$gen" "$flat" "$out/test-config/com/android/tools"
args=(); libs=()
for f in "$aars"/*.aar; do
  n=$(basename "$f" .aar)
  unzip -Z1 "$f" 'res/*' >/dev/null 2>&1 || continue
  unzip -q -o "$f" 'res/*' -d "$work/$n"
  args+=(-R "$flat/$n.zip")
  unzip -q -o "$f" R.txt -d "$work/$n"
  libs+=("$(unzip -p "$f" AndroidManifest.xml | grep -o 'package="[^"]*"' | head -1 | cut -d'"' -f2)=$work/$n/R.txt")
done
# AAR res is written for a newer aapt than Debian's: rewrite what it and API 29 cannot read
python3 "$(dirname "$0")/aar_res_rewrite.py" "$work" "$framework"
for d in "$work"/*/res; do aapt2 compile --dir "$d" -o "$flat/$(basename "$(dirname "$d")").zip"; done
aapt2 compile --dir "$main/res" -o "$flat/app.zip"
# the AARs' res, then the app's, as overlays: the last one given wins
aapt2 link -o "$out/resources.ap_" -I "$framework" --manifest "$main/AndroidManifest.xml" --auto-add-overlay \
  "${args[@]}" -R "$flat/app.zip" --java "$gen" --output-text-symbols "$out/R.txt" 2> >(grep -v 'warn: generated id' >&2)
python3 "$(dirname "$0")/library_r.py" "$out/R.txt" "$gen" "${libs[@]}"
cat > "$out/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=kr.co.draralia.webappalba.m
PROPS
