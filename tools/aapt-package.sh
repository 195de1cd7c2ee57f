#!/usr/bin/env bash
# Makes the Android side of the Maven build: unpacks the AAR dependencies (their classes onto the class paths,
# their resources for aapt), runs Debian's aapt v1 to write R.java for the app and every library package and the
# resource package (with the assets) that Robolectric loads, and writes Robolectric's test_config.properties.
# Usage: tools/aapt-package.sh BUILD_DIR   (run by Maven in generate-sources)
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
out=$1
fw=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$fw" ] || { echo "ERROR: needs Debian's aapt and android-framework-res (see README)" >&2; exit 1; }

unpack() { # archive dir
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

rm -rf "$out/aar/main" "$out/aar/test" "$out/aar-res" "$out/generated-sources/r"
mkdir -p "$out/classes" "$out/test-classes" "$out/generated-sources/r" "$out/android" "$out/aar-res"
pkgs=()
for kind in main test; do
  for a in "$out"/aar/$kind-libs/*.aar; do
    [ -e "$a" ] || continue
    name=$(basename "$a" .aar)
    dir="$out/aar/$kind/$name"
    unpack "$a" "$dir"
    classes="$out/classes"; [ $kind = test ] && classes="$out/test-classes"
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -e "$j" ] && unpack "$(cd "$(dirname "$j")" && pwd)/$(basename "$j")" "$classes"; done
    find "$classes/META-INF" -type f ! -name "*.kotlin_module" -delete 2>/dev/null || true
    [ $kind = main ] || continue
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      cp -r "$dir/res" "$out/aar-res/$name"
      # aapt v1 reads none of these newer forms: rewrite them to the older ones.
      find "$out/aar-res/$name" -path '*/values*/*.xml' -exec sed -i -E \
        's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
      find "$out/aar-res/$name" -path '*/layout*/*.xml' -exec sed -i -E 's#="@id/#="@+id/#g' {} +
    fi
  done
done

# App resources first, then each library before the libraries it depends on.
order="material epoxy glide navigation-ui navigation-fragment navigation-runtime navigation-common preference
  viewpager2 recyclerview constraintlayout appcompat-1 appcompat-resources fragment activity coordinatorlayout
  transition cardview drawerlayout dynamicanimation vectordrawable-animated vectordrawable customview lifecycle savedstate core"
res=(-S "$base/src/main/res")
seen=" "
for p in $order; do
  for d in "$out"/aar-res/$p*; do
    [ -d "$d" ] || continue
    case "$seen" in *" $d "*) continue;; esac
    res+=(-S "$d"); seen="$seen$d "
  done
done
for d in "$out"/aar-res/*; do
  case "$seen" in *" $d "*) ;; *) res+=(-S "$d");; esac
done
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$fw" "${res[@]}" "${assets[@]}" \
  --extra-packages "$extra" -J "$out/generated-sources/r" -F "$out/android/resources.ap_"

conf="$out/generated-test-resources/robolectric/com/android/tools"
mkdir -p "$conf"
cat > "$conf/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/android/resources.ap_
android_custom_package=com.bradevan.reginacaeli
PROPS
