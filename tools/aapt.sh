#!/bin/sh
# Run by Maven (exec-maven-plugin, phase initialize) after maven-dependency-plugin has copied every
# AAR dependency to target/aar/<artifactId>.aar . It
#  1. unzips each AAR and puts its classes.jar (and libs/*.jar) classes into target/classes, which is
#     on Maven's compile, kapt and test class paths;
#  2. compiles the modules' resources (src/main/res/<module>/) with every AAR's res/ and the assets
#     into one resource table, target/app.ap_, and writes R.java for the app package, every module
#     package and every library package whose R the libraries' classes use;
#  3. generates the data binding classes and mappers from the layouts (tools/GenBindings.java);
#  4. writes Robolectric's test_config.properties pointing at the manifest and app.ap_.
set -e
cd "$(dirname "$0")/.."
T=$PWD/target
FW=/usr/share/android-framework-res/framework-res.apk
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -n 1)
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
RES=""
MODULES=""
for m in src/main/res/*/; do
  m=${m%/}; RES="$RES -S $m"; MODULES="$MODULES com.renvabex.$(basename "$m")"
done
: > "$T/aar/r-refs.txt"
for aar in "$T"/aar/*.aar; do
  [ -f "$aar" ] || continue
  d=${aar%.aar}
  rm -rf "$d" && unzip -q -o "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -q -o "$j" -d "$T/classes" && rm -f "$T/classes/META-INF/MANIFEST.MF"
    # which R classes does this library's code use? (e.g. androidx/appcompat/R$styleable)
    unzip -p "$j" '*.class' | grep -aoE '[A-Za-z0-9_/]+/R\$[a-z]+' | sed 's#/R\$.*##' >> "$T/aar/r-refs.txt" || true
  done
  if [ -d "$d/res" ]; then
    # aapt (v1) rejects two things aapt2 accepts: <id name=..> and a format on an android: attr
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e 's#</id>#</item>#g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    RES="$RES -S $d/res"
  fi
done
PKGS=$( (sort -u "$T/aar/r-refs.txt" | tr / .; echo "$MODULES" | tr ' ' '\n') | grep -v '^$' \
  | grep -E '^[a-z][a-z0-9_]*(\.[A-Za-z_][A-Za-z0-9_]*)+$' | grep -vx -e "$APP_PKG" -e android | sort -u | paste -sd: -)
ASSETS=""; [ -d src/main/assets ] && ASSETS="-A src/main/assets"
rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors ${PKGS:+--extra-packages "$PKGS"} \
  -M src/main/AndroidManifest.xml $RES $ASSETS -I "$FW" -J "$T/generated-sources/r" -F "$T/app.ap_"
rm -rf "$T/generated-sources/databinding"
java tools/GenBindings.java src/main/res "$T/app-src" "$T/generated-sources/databinding"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_custom_package=$APP_PKG
PROPS
