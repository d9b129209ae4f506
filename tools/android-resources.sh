#!/usr/bin/env bash
# Android build steps Maven has no plugin for; run by exec-maven-plugin in phase
# generate-sources, after maven-dependency-plugin copied every AAR dependency into
# target/aar/main (compile+runtime scope) and target/aar/test (all scopes).
#  1. unpack each AAR; its classes.jar and libs/*.jar go onto the class path:
#     main AARs -> target/classes, test-only AARs -> target/test-classes
#  2. rewrite the few aapt2-only constructs in library resources that aapt 1 rejects
#  3. aapt (Debian's aapt 1, linked against framework-res.apk of API 29) compiles the
#     app's res with every AAR's res: R.java for the app package and for each library
#     package -> target/generated-sources/r; resources + binary manifest -> target/resources.ap_
#  4. write com/android/tools/test_config.properties, which Robolectric reads
# Needs: apt-get install -y aapt android-framework-res unzip
# usage: android-resources.sh <basedir> <build-dir> <app-package>
set -euo pipefail

BASE=$1
OUT=$2
APP_PACKAGE=$3
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
AAR_MAIN=$OUT/aar/main
AAR_TEST=$OUT/aar/test

if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "aapt or $FRAMEWORK_RES missing: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

extract() { # archive dest
  mkdir -p "$2"
  if command -v unzip >/dev/null; then
    unzip -qqo "$1" -d "$2"
  else
    (cd "$2" && jar xf "$1")
  fi
}

shopt -s nullglob
mkdir -p "$OUT/classes" "$OUT/test-classes/com/android/tools"

# ---- 1. unpack AARs (target/aar/main/g.a-v.aar -> target/aar/main/g.a-v/), classes ----
for aar in "$AAR_MAIN"/*.aar "$AAR_TEST"/*.aar; do
  rm -rf "${aar%.aar}"; extract "$aar" "${aar%.aar}"
done
for aar in "$AAR_MAIN"/*.aar; do
  for jar in "${aar%.aar}"/classes.jar "${aar%.aar}"/libs/*.jar; do extract "$jar" "$OUT/classes"; done
done
for aar in "$AAR_TEST"/*.aar; do
  [ -f "$AAR_MAIN/$(basename "$aar")" ] && continue   # already on the main class path
  for jar in "${aar%.aar}"/classes.jar "${aar%.aar}"/libs/*.jar; do extract "$jar" "$OUT/test-classes"; done
done
rm -f "$OUT/classes/module-info.class" "$OUT/test-classes/module-info.class" \
      "$OUT/classes/META-INF/MANIFEST.MF" "$OUT/test-classes/META-INF/MANIFEST.MF"

# ---- 2. aapt 1 compatibility of library resources ----
LIBRES=()
for aar in "$AAR_MAIN"/*.aar; do
  [ -d "${aar%.aar}/res" ] && [ -n "$(ls -A "${aar%.aar}/res")" ] && LIBRES+=("${aar%.aar}/res")
done
if [ ${#LIBRES[@]} -gt 0 ]; then
  # (a) <id name="x"/>                                  -> <item type="id" name="x"/>
  # (b) <attr format="float" name="android:alpha"/>     -> <attr name="android:alpha"/> (no format on framework attrs)
  # (c) <dimen name="x">30%</dimen>                     -> <item name="x" type="dimen" format="fraction">30%</item>
  find "${LIBRES[@]}" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
  # (d) "@id/x" before its "@+id/x" in the same layout (forward reference) -> "@+id/x"
  find "${LIBRES[@]}" -path '*/res/*' ! -path '*/res/values*' ! -path '*/res/raw*' -name '*.xml' -print0 \
    | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
  # (e) folders for API 30+ (values-v31, ...) name framework resources API 29 lacks: dropped
  find "${LIBRES[@]}" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended \
    -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?' -exec rm -rf {} +
  # (f) <macro name="m">value</macro> (aapt2 only, material 1.7+): @macro/m replaced by its value
  grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "${LIBRES[@]}" \
    | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#\1 \2#' > "$OUT/aar/macros.txt" || true
  if [ -s "$OUT/aar/macros.txt" ]; then
    mexpr=(-e 's#<macro name="[^"]*">[^<]*</macro>##g')
    while read -r name value; do
      value=$(printf '%s' "$value" | sed 's/[&#\\]/\\&/g')
      mexpr+=(-e "s#@macro/$name\([^A-Za-z0-9_]\)#$value\1#g")
    done < "$OUT/aar/macros.txt"
    grep -rlE '<macro |@macro/' "${LIBRES[@]}" | xargs -r sed -i "${mexpr[@]}"
  fi
  # (g) framework attributes newer than API 29 (android:lStar of androidx.core 1.7+):
  #     in a declare-styleable -> a library attr android_NAME (R field keeps its name),
  #     as a style item or XML attribute -> dropped
  aapt dump resources "$FRAMEWORK_RES" \
    | sed -n 's#.*spec resource 0x[0-9a-f]* android:attr/\([A-Za-z0-9_]*\): flags=0x40000000.*#\1#p' \
    | sort -u > "$OUT/aar/framework-attrs.txt"
  grep -rhoE '(<attr name="|<item name="|[[:space:]])android:[A-Za-z0-9_]+' "${LIBRES[@]}" \
    | sed 's/.*android://' | sort -u | comm -23 - "$OUT/aar/framework-attrs.txt" > "$OUT/aar/new-attrs.txt" || true
  rm -rf "$OUT/aar/aapt1-shim"
  if [ -s "$OUT/aar/new-attrs.txt" ]; then
    echo "aapt1 shim: android: attribute names unknown to API 29 rewritten/dropped in libraries: $(tr '\n' ' ' < "$OUT/aar/new-attrs.txt")"
    mkdir -p "$OUT/aar/aapt1-shim/res/values"
    expr=()
    { echo '<resources>'
      while read -r a; do
        if grep -rqE "<attr name=\"android:$a\"" "${LIBRES[@]}"; then
          echo "  <attr name=\"android_$a\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>"
        fi
        expr+=(-e "s#<attr name=\"android:$a\"#<attr name=\"android_$a\"#g"
               -e "s#<item name=\"android:$a\">[^<]*</item>##g"
               -e "s#[[:space:]]android:$a=\"[^\"]*\"##g")
      done < "$OUT/aar/new-attrs.txt"
      echo '</resources>'; } > "$OUT/aar/aapt1-shim/res/values/attrs.xml"
    find "${LIBRES[@]}" ! -path '*/res/raw*' -name '*.xml' -print0 | xargs -0 -r sed -i "${expr[@]}"
    LIBRES=("$OUT/aar/aapt1-shim/res" ${LIBRES[@]+"${LIBRES[@]}"})
  fi
fi

# ---- 3. aapt: app res first (first -S wins), then the libraries' ----
res_args=(-S "$BASE/src/main/res")
[ -d "$BASE/stubs/res" ] && res_args+=(-S "$BASE/stubs/res")
for res in ${LIBRES[@]+"${LIBRES[@]}"}; do res_args+=(-S "$res"); done
packages=()
for aar in "$AAR_MAIN"/*.aar; do
  [ -d "${aar%.aar}/res" ] && [ -n "$(ls -A "${aar%.aar}/res")" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${aar%.aar}/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && packages+=("$pkg")
done
extra=$(IFS=:; echo "${packages[*]-}")
asset_args=()
[ -d "$BASE/src/main/assets" ] && asset_args=(-A "$BASE/src/main/assets")

rm -rf "$OUT/generated-sources/r"; mkdir -p "$OUT/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$MANIFEST" \
  "${res_args[@]}" \
  ${asset_args[@]+"${asset_args[@]}"} \
  -I "$FRAMEWORK_RES" \
  -J "$OUT/generated-sources/r" \
  ${extra:+--extra-packages "$extra"} \
  -F "$OUT/resources.ap_"

# ---- 4. Robolectric's build-system API (org.robolectric.internal.DefaultManifestFactory) ----
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
