#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin copied
# the AARs into target/aar/main and target/aar/test.
#  1. unzips each AAR's classes.jar (and libs/*.jar) into target/classes (main AARs) or
#     target/test-classes (test-only AARs); Maven puts both directories on the class paths of
#     kotlinc, javac and surefire, and no AAR on any;
#  2. runs Debian's aapt over the app's res/ and every AAR's res/: R.java for the app and for
#     every library package, and the binary resource table Robolectric loads (resources.ap_);
#  3. writes com/android/tools/test_config.properties for Robolectric.
#  (0. first lays out target/build-src, the sources that the build compiles.)
# Needs: bash, unzip, aapt (Debian package aapt), /usr/share/android-framework-res/framework-res.apk
# (Debian package android-framework-res).
set -euo pipefail
base=$1 target=$2
aars=$target/aar classes=$target/classes gen=$target/generated-sources/aapt out=$target/android
manifest=$base/src/main/AndroidManifest.xml
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p "$classes" "$gen" "$out"

# 0. the sources the build compiles: src/main/java and stubs/android (hard links), less the files
#    that tools/build-excluded.txt lists (one path a line, from the project root; "# why" may follow)
src=$target/build-src
rm -rf "$src" && mkdir -p "$src"
cp -al "$base/src/main/java/." "$src/"
if [ -d "$base/stubs/android" ]; then cp -al "$base/stubs/android/." "$src/"; fi
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$base/tools/build-excluded.txt" | while read -r f; do
  if [ -n "$f" ]; then f=${f#src/main/java/}; rm -rf "${src:?}/${f#stubs/android/}"; fi
done
echo "android-prep: $(find "$src" -name '*.kt' | wc -l) Kotlin and $(find "$src" -name '*.java' | wc -l) Java files in $src"

# 1. unpack AARs, classes -----------------------------------------------------------------------
# (the stamps sit in the class directories, so deleting either of them redoes this step)
stamp=$classes/.aar-classes.stamp tstamp=$target/test-classes/.aar-classes.stamp
if [ ! -f "$stamp" ] || [ ! -f "$tstamp" ] || [ -n "$(find "$aars" -name '*.aar' -newer "$stamp" -print -quit)" ]; then
  rm -rf "$out/aar" && mkdir -p "$out/aar" "$target/test-classes"
  n=0
  for scope in main test; do
    dest=$classes; [ $scope = test ] && dest=$target/test-classes
    for aar in $(find "$aars/$scope" -maxdepth 1 -name '*.aar' 2>/dev/null | sort); do
      d=$out/aar/$(basename "$aar" .aar)
      unzip -qo "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || true
      # aapt1 (Android 10) vs resources made by aapt2 for newer SDKs: turn <id name="x"/> into
      # <item name="x" type="id"/>; drop references to android:lStar (API 31), which the API 29
      # framework-res.apk lacks (only androidx.core's ColorStateListItem styleable names it)
      if [ -d "$d/res" ]; then
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]+)"[[:space:]]*/>#<item name="\1" type="id"/>#g' \
          -e 's#<attr name="android:lStar"[[:space:]]*/>##g' {} +
      fi
      for jar in "$d/classes.jar" "$d"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$dest"; fi
      done
      n=$((n + 1))
    done
  done
  touch "$stamp" "$tstamp"
  echo "android-prep: unpacked $n AARs; classes of main ones in $classes, of test-only ones in $target/test-classes"
  # two AARs with the same entry would overwrite each other; say so
  dups=$(for jar in $(find "$out/aar" -path '*/classes.jar' -o -path '*/libs/*.jar'); do unzip -Z1 "$jar"; done \
         | grep -v -e '/$' -e '^META-INF/MANIFEST.MF$' | sort | uniq -d | head -5 || true)
  [ -z "$dups" ] || echo "android-prep: WARNING: entries found in more than one AAR jar: $dups" >&2
fi

# 2. resources --------------------------------------------------------------------------------
command -v aapt >/dev/null || { echo "android-prep: aapt missing (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$framework" ] || { echo "android-prep: $framework missing (apt-get install android-framework-res)" >&2; exit 1; }
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
apk=$out/resources.ap_
if [ -f "$apk" ] && [ -d "$gen" ] && [ -z "$(find "$manifest" "$base/src/main/res" "$stamp" $(find "$base/src/main/java" -name R.java) \
      -newer "$apk" -print -quit 2>/dev/null)" ]; then
  echo "android-prep: resources up to date"
else
  res_args=()
  [ -d "$base/src/main/res" ] && res_args+=(-S "$base/src/main/res")
  pkgs=()
  for d in $(find "$out/aar" -mindepth 1 -maxdepth 1 -type d | sort); do
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" 2>/dev/null | head -1)
    # a library whose R.java is checked in (chucker: its no-op AAR has no resources) keeps that file
    [ -f "$base/src/main/java/${p//.//}/R.java" ] && continue
    [ -n "$p" ] && [ "$p" != "$app_pkg" ] && pkgs+=("$p")
  done
  extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
  rm -rf "$gen" && mkdir -p "$gen"
  aapt package -f -m --auto-add-overlay --no-crunch \
    -M "$manifest" -I "$framework" "${res_args[@]}" \
    -J "$gen" --extra-packages "$extra" -F "$apk.tmp"
  # A package whose R.java is checked in under src/main/java keeps that file (aapt's copy is
  # dropped, else the class would be defined twice), but only if every id in it equals what aapt
  # assigned, i.e. res/values/public.xml pins them; otherwise resources would be looked up by wrong ids.
  for checked in $(find "$base/src/main/java" -name R.java); do
    rel=${checked#"$base/src/main/java/"}
    [ -f "$gen/$rel" ] || continue
    bad=$(grep -oE 'int [A-Za-z0-9_]+ ?= ?0x[0-9a-fA-F]+' "$checked" | sed -E 's/int ([A-Za-z0-9_]+) ?= ?(0x[0-9a-fA-F]+)/\1 \2/' | sort -u \
          | comm -23 - <(grep -oE 'int [A-Za-z0-9_]+=0x[0-9a-fA-F]+' "$gen/$rel" | sed -E 's/int ([A-Za-z0-9_]+)=(0x[0-9a-fA-F]+)/\1 \2/' | sort -u) || true)
    if [ -n "$bad" ]; then
      echo "android-prep: $rel is checked in but these ids differ from aapt's (pin them in res/values/public.xml):" >&2
      echo "$bad" | head -20 >&2
      rm -f "$apk.tmp"
      exit 1
    fi
    rm "$gen/$rel"
    echo "android-prep: keeping checked-in $rel (its ids match aapt's)"
  done
  mv "$apk.tmp" "$apk"   # only now: a failed run leaves no fresh-looking APK behind
  echo "android-prep: aapt wrote R.java for $app_pkg and $(echo "$extra" | tr ':' '\n' | wc -l) library packages, $out/resources.ap_"
fi

# 3. Robolectric: binary resources from the APK aapt made -------------------------------------
cfg=$target/test-classes/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<EOF
android_merged_manifest=$manifest
android_resource_apk=$out/resources.ap_
android_custom_package=$app_pkg
EOF
