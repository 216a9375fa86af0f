#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (Maven puts no AAR on a class path: their classes.jar go into
# target/classes), then compiles the app's and the libraries' resources with Debian's aapt: R.java
# for the app and for every library package, and the resource apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
framework=/usr/share/android-framework-res/framework-res.apk
libres=$target/lib-res
gen=$target/generated-sources/r
mkdir -p "$libres" "$gen" "$target/classes" "$target/aars"
for file in "$target"/aar-files/*.aar; do
  dir=$target/aars/$(basename "$file" .aar)
  [ -d "$dir" ] && continue
  unzip -q -o "$file" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes"
done
args=()
packages=(com.google.firebase io.sentry.android)
for aar in "$target"/aars/*/; do
  name=$(basename "$aar")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  [ -d "$aar/res" ] || continue
  if [ ! -d "$libres/$name" ]; then
    cp -r "$aar/res" "$libres/$name"
    # aapt v1 refuses three forms that aapt2 takes; each gets its plain textual equivalent.
    find "$libres/$name" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$libres/$name" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
  fi
  args+=(-S "$libres/$name")
done
extra=$(printf '%s\n' "${packages[@]}" | grep -v '^com.evredex.android$' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I "$framework" -J "$gen" -F "$target/resources.ap_" --extra-packages "$extra"
config=$target/test-classes/com/android/tools
mkdir -p "$config"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/$target/resources.ap_" \
  "$PWD/src/main/AndroidManifest.xml" > "$config/test_config.properties"
