#!/bin/bash
# Unpacks the AARs that Maven copied to target/aars (Maven puts no AAR on a class path), makes their res/
# acceptable to Debian's aapt 1, puts their classes into target/classes (androidx.test's into
# target/test-classes) and runs aapt: R for the app and every AAR package, and target/resources.ap_.
# Usage: build/aars.sh [build folder, default target]
set -e
cd "$(dirname "$0")/.."
t=${1:-target}
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/classes $t/test-classes $t/generated-sources/r
pkgs=""; res=""
for f in $t/aars/*.aar; do
  n=$(basename "$f" .aar); d=$t/aar/$n
  unzip -q -o "$f" -d "$d"
  dest=$t/classes; case $n in monitor-*|espresso-*) dest=$t/test-classes;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qq -o "$j" -d $dest -x 'META-INF/*' 2>/dev/null || true
  done
  [ -n "$(ls -A "$d/res" 2>/dev/null)" ] || continue
  rm -rf "$d"/res/*-v3[0-9]*
  [ -f "$d/res/values/values.xml" ] && perl -0pi -e '
    s{<id name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g;
    s{<attr\b[^>]*>}{my $a = $&; $a =~ s/\s+format="[^"]*"// if $a =~ /name="android:/; $a}ge;
    s{<dimen name="([^"]*)">([^<]*%)</dimen>}{<item name="$1" type="dimen">$2</item>}g' "$d/res/values/values.xml"
  find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  res="$res -S $d/res"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages "${pkgs#:}" -F $t/resources.ap_
