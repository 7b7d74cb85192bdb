#!/usr/bin/env bash
# The Android build steps that Maven has no plug-in for, run by pom.xml before compiling:
# unpacks the AARs that maven-dependency-plugin copied to target/aars (their classes into target/classes),
# compiles src/main/res with the libraries' res through Debian's aapt into target/resources.ap_,
# writes each library's R class to target/generated-sources/r, and tells Robolectric where both live.
# The app's own R is the committed R.java; src/main/res/values/public.xml pins its ids.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
t=$base/target
mkdir -p "$t/aar" "$t/classes" "$t/aapt-gen" "$t/generated-sources/r" "$t/test-classes/com/android/tools" "$t/extra/res/values"
res=()
for aar in "$t"/aars/*.aar; do
  d=$t/aar/$(basename "$aar" .aar)
  if [ ! -f "$d.done" ]; then
    rm -rf "$d" && unzip -q -o "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -q -o "$jar" -d "$t/classes" || [ $? -eq 1 ]; }  # 1: only warnings (an empty jar)
    done
    if [ -d "$d/res" ]; then
      # What aapt 1 (Android 10) rejects in newer AARs: v31-only framework names, <id>, format on
      # android: attrs in styleables, percent dimens and forward @id references.
      rm -rf "$d"/res/*-v31
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" name="\1">\2</item>#g' {} +
      find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    touch "$d.done"
  fi
  [ -d "$d/res" ] && res+=(-S "$d/res")
done

# android:lStar (API 31) is missing from Debian's API-29 framework-res: a one-attribute package at its real id.
cat > "$t/extra/AndroidManifest.xml" <<'XML'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
XML
cat > "$t/extra/res/values/public.xml" <<'XML'
<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x0101064b"/></resources>
XML
aapt package -f -x -M "$t/extra/AndroidManifest.xml" -S "$t/extra/res" -F "$t/extra.apk"

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -I "$t/extra.apk" \
  -S src/main/res "${res[@]}" -F "$t/resources.ap_" -J "$t/aapt-gen" --output-text-symbols "$t"

# Each library's R holds the names of its own R.txt with the ids aapt gave them.
for d in "$t"/aar/*/; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  out=$t/generated-sources/r/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    NR == FNR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); id[k] = v; next }
    {
      k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v)
      if (k in id) v = id[k]
      mod = ($1 == "int") ? "final " : ""
      body[$2] = body[$2] "    public static " mod $1 " " $3 " = " v ";\n"
    }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (ty in body) printf "  public static final class %s {\n%s  }\n", ty, body[ty]
      print "}"
    }' "$t/R.txt" "$d/R.txt" > "$out"
done

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.meltedex.quizapp
PROPS
