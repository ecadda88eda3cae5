#!/usr/bin/env bash
# Android half of the Maven build (called by maven-antrun-plugin in generate-sources):
# unpacks each AAR that maven-dependency-plugin copied into its own folder, puts the classes
# of the AARs on the class path (target/classes, and target/test-classes for test-scope AARs),
# then compiles the manifest and resources with Debian's aapt into R.java and target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

unpack() { # $1: folder of copied AARs, $2: where their classes go
  [ -d "$1" ] || return 0
  mkdir -p "$2"
  find "$1" -name '*.aar' | sort | while read -r aar; do
    rel=${aar#$1/}
    # a test-scope copy of a main AAR is already unpacked into target/classes
    [ "$1" != $T/aars ] && [ -f "$T/aars/$rel" ] && continue
    d=$T/aar-unpacked/${rel%.aar}
    if [ ! -f "$d/.unpacked" ] || [ ! -f "$2/.from-${rel//\//_}" ]; then
      rm -rf "$d"; mkdir -p "$d"
      unzip -qo "$aar" -d "$d"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -qqo "$j" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]; fi
      done
      touch "$d/.unpacked" "$2/.from-${rel//\//_}"
    fi
    echo "$d" >> $T/aar-dirs.txt
  done
}
rm -f $T/aar-dirs.txt
unpack $T/aars $T/classes
sort -u -o $T/aar-dirs.txt $T/aar-dirs.txt
cp $T/aar-dirs.txt $T/main-aar-dirs.txt
unpack $T/test-aars $T/test-classes

# aapt: the app's resources over the AARs' resources, R for every package
args=(-S src/main/res)
packages=com.netease.nim.uikit
while read -r d; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && packages="$packages:$p"
done < $T/main-aar-dirs.txt
[ -d src/main/assets ] && args+=(-A src/main/assets)
rm -rf $T/r-new; mkdir -p $T/r-new $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  "${args[@]}" --extra-packages "$packages" -J $T/r-new -F $T/resources.ap_
# R.java keeps its timestamp when unchanged, so an unchanged R doesn't recompile the app
if ! diff -rq $T/r-new $T/generated-sources/r >/dev/null 2>&1; then
  rm -rf $T/generated-sources/r; mv $T/r-new $T/generated-sources/r
fi
