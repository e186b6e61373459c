#!/usr/bin/env bash
# Build step the pom runs in `initialize`: puts the unpacked AARs' classes on the class paths (target/classes)
# and links the app's and the libraries' resources with Debian's aapt into R classes and target/app.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target; A=$T/aar; FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/generated-sources/r $T/res $T/test-classes/com/android/tools
for f in $A/*.aar; do
  d=${f%.aar}/; [ "$d" -nt "$f" ] || { rm -rf "$d"; unzip -qo "$f" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true; }
  for j in "$d"classes.jar "$d"libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
done
# Android 10's framework knows fewer attributes than the libraries use: drop those and the -v30+ folders.
[ -f $T/android-attrs.txt ] || aapt dump resources $FW | sed -n 's/.*spec resource 0x01.* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' > $T/android-attrs.txt
cat $A/*/res/values/values.xml | perl -ne 'print "$1\t$2\n" if /<macro name="(\w+)">([^<]*)<\/macro>/' > $T/macros.txt
args=(-S src/main/res); pkgs=()
for d in $A/*/; do
  n=$(basename "$d")
  if [ -d "$d"res ]; then
    rm -rf $T/res/$n && cp -r "$d"res $T/res/$n && find $T/res/$n -maxdepth 1 -type d -regex '.*-v[3-9][0-9].*' -exec rm -rf {} +
    find $T/res/$n -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
      BEGIN { local $/ = "\n"; open F, "<", "target/android-attrs.txt"; %k = map { chomp; $_ => 1 } <F>;
              open M, "<", "target/macros.txt"; %m = map { chomp; split /\t/ } <M>; }
      s/\s*<macro name="\w+">[^<]*<\/macro>//g; s/\@macro\/(\w+)/$m{$1}/g;
      s/\s+android:(\w+)="[^"]*"/$k{$1} ? $& : ""/ge;
      s/\s*<item name="android:(\w+)"[^>]*>[^<]*<\/item>/$k{$1} ? $& : ""/ge;
      s/\s*<attr name="android:(\w+)"\s*\/>/$k{$1} ? $& : ""/ge;
      s/<attr format="[^"]*" name="android:/<attr name="android:/g; s/<id name=/<item type="id" name=/g;
      s/="\@id\//="\@+id\//g if $ARGV =~ m{/layout};
      s/<dimen name="(\w+)">([\d.]+%)<\/dimen>/<item name="$1" type="dimen" format="fraction">$2<\/item>/g;'
    args+=(-S $T/res/$n)
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml 2>/dev/null | head -1)
  [ -n "$p" ] && [ -d "$d"res ] && pkgs+=("$p")
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I $FW "${args[@]}" \
  -J $T/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/app.ap_
# androidx.core reads android:lStar (API 31), dropped above, from colour state lists: read the library's own lStar.
find $T/generated-sources/r -name R.java -exec sed -i 's/^\( *\)public static final int ColorStateListItem_lStar = \(.*\);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' {} +
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=com.kriratv.app
PROPS
