#!/usr/bin/env bash
# Puts the androidx AARs that maven-dependency-plugin copied to target/aar on the classpath (their classes
# unzipped into target/classes) and makes their R classes with Debian's aapt, with the ids of the
# resources.ap_ that Robolectric loads.
set -euo pipefail
cd target
mkdir -p classes generated-sources/r
for f in aar/*.jar; do unzip -qo "$f" -d classes; done
res=() packages=()
for f in aar/*.aar; do
  d=${f%.aar}
  rm -rf "$d" && unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d classes; fi; done
  if [ -d "$d/res" ]; then
    # aapt v1 reads neither <id name="x"/> nor the API 31 attribute android:lStar.
    find "$d/res" -name '*.xml' -exec sed -i 's|<id name=|<item type="id" name=|; /<attr name="android:lStar"\/>/d' {} +
    res+=(-S "$d/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F resources.ap_ -J generated-sources/r \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
# The app's own R is the hand-written src/main/java/ru/brarofen/esperantaleksiko/R.java.
rm generated-sources/r/ru/brarofen/esperantaleksiko/R.java
