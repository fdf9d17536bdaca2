#!/usr/bin/env bash
# Android resource step of the Maven build (exec-maven-plugin, generate-sources, project base dir).
# In:  target/aars/*.aar, target/aars-test/*.aar (dependency:copy-dependencies), src/main/AndroidManifest.xml,
#      src/main/res, src/main/assets, the committed R.java files under src/main/java.
#      stubs/res (resources of the stand-ins in stubs/java).
# Out: target/aar/<name>/ (unpacked AARs, res made readable by aapt v1); AAR classes.jar + libs/*.jar
#      merged into target/classes (test AARs: target/test-classes); target/resources.ap_;
#      target/generated-sources/aapt (R.java of every library without a committed R);
#      target/r-override/classes (R classes of the committed packages with aapt's ids; copied over
#      the compiled committed ones in process-classes); Robolectric's com/android/tools/test_config.properties.
set -euo pipefail
FW=/usr/share/android-framework-res/framework-res.apk
T=target; GEN=$T/generated-sources/aapt; OVR=$T/r-override
COMMITTED_R=$(grep -rl --include=R.java '^public final class R' src/main/java | sort)

unpack() { # $1 = dir of .aar files, $2 = where their classes go
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d=$T/aar/$(basename "$f" .aar)
    [ -e "$d/.done" ] && continue
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
    if [ -d "$d/res" ]; then
      # aapt v1 only knows framework-res API 29: drop resource dirs for API 30+ (values-v31 ...)
      find "$d/res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended \
        -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?' -exec rm -rf {} +
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -f tools/aapt1-fix.sed {} +
      # aapt v1 resolves @id/x only if @+id/x came earlier in the same file
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -e "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
    rm -f "$2/META-INF/MANIFEST.MF" "$2/module-info.class"; touch "$d/.done"
  done
}
mkdir -p $T/classes $T/test-classes/com/android/tools $T/aapt/pub/values $T/aapt/j $T/aar
for d in $T/aar/*/; do # AARs no longer in the dependency list (their merged classes need mvn clean)
  n=$(basename "$d"); [ -e "$T/aars/$n.aar" ] || [ -e "$T/aars-test/$n.aar" ] || rm -rf "$d"
done
unpack $T/aars $T/classes
unpack $T/aars-test $T/test-classes

# public.xml pinning the ids of the committed R.java files. Not anim and attr: aapt v1 aborts
# ("First type is not attr!") unless attr is type 0x01, so those two types get new ids.
# Pinned ids are also declared (<item type="id">): aapt v1 checks publics before it reads @+id.
# A style field Foo_Bar is mapped back to its style name in src/main/res (Foo.Bar).
{
  grep -rhoE '<style name="[^"]+"' src/main/res 2>/dev/null | sed 's/.*name="//; s/"$/ STYLE/' || true
  for r in $COMMITTED_R; do awk -f tools/rjava2txt.awk "$r"; done
} | awk 'BEGIN { print "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>" }
  $2 == "STYLE" { s = $1; gsub(/[.-]/, "_", s); style[s] = $1; next }
  $1 == "int" && $2 !~ /^(styleable|anim|attr)$/ && !seen[$2 " " $3]++ {
    if ($2 == "style" && ($3 in style)) $3 = style[$3]
    if ($2 == "id") printf "  <item type=\"id\" name=\"%s\"/>\n", $3
    printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", $2, $3, ($4 ~ /^0x/ ? $4 : sprintf("0x%08x", $4)) }
  END { print "</resources>" }' > $T/aapt/pub/values/public.xml

# aapt v1: app res (+ public.xml) as base, every AAR res as overlay; assets from app and AARs
S=(-S $T/aapt/pub); [ -d src/main/res ] && S+=(-S src/main/res); [ -d stubs/res ] && S+=(-S stubs/res)
A=(); [ -d src/main/assets ] && A+=(-A src/main/assets)
for d in $T/aar/*/; do
  [ -d "$d/res" ] && S+=(-S "$d/res")
  [ -d "$d/assets" ] && A+=(-A "$d/assets")
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${S[@]}" "${A[@]}" \
  -I $FW -J $T/aapt/j --output-text-symbols $T/aapt -F $T/resources.ap_

# R.java holding only the symbols named in $2 (R.txt format), with aapt's values (as AGP does)
# (a library R.txt also lists resources of the dependency versions it was built with; those missing
# here are dropped silently; for a committed R each missing one is reported)
rjava() { # $1 = package, $2 = symbol list, $3 = output file, $4 = 1 to report missing symbols
  mkdir -p "$(dirname "$3")"
  awk -v pkg="$1" -v warn="${4:-0}" 'NR == FNR { k = $2 " " $3; $1 = $2 = $3 = ""; v[k] = substr($0, 4); next }
    { k = $2 " " $3; if (!(k in v)) { if (warn) print "no resource for " pkg ".R." $2 "." $3 > "/dev/stderr"; next }
      c[$2] = c[$2] sprintf("    public static %s %s = %s;\n", $1, $3, v[k]) }
    END { printf "package %s;\n\npublic final class R {\n", pkg
          for (t in c) printf "  public static final class %s {\n%s  }\n", t, c[t]; print "}" }' $T/aapt/R.txt "$2" > "$3"
}
rm -rf $GEN $OVR; mkdir -p $GEN $OVR
for d in $T/aar/*/; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -e "src/main/java/${pkg//.//}/R.java" ] || [ -e "$GEN/${pkg//.//}/R.java" ] && continue
  rjava "$pkg" "$d/R.txt" "$GEN/${pkg//.//}/R.java"
done
for r in $COMMITTED_R; do
  pkg=$(sed -n 's/^package \([^;]*\);.*/\1/p' "$r")
  rjava "$pkg" <(awk -f tools/rjava2txt.awk "$r") "$OVR/${pkg//.//}/R.java" 1
done
# the stand-in XPopupExt's ids (stubs/res), read by the app as com.lxj.xpopupext.R.id
rjava com.lxj.xpopupext <(grep -rhoE '@\+id/[A-Za-z0-9_]+' stubs/res 2>/dev/null | sort -u | sed 's#@+id/#int id #; s#$# 0#') \
  "$GEN/com/lxj/xpopupext/R.java"
[ -z "$COMMITTED_R" ] || javac -nowarn -d $OVR/classes $(find $OVR -name R.java)

# Robolectric 4.18.1 (DefaultManifestFactory) reads these three keys; assets come from the .ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
EOF
