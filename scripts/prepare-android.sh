#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar-files (classes into target/classes, resources
# under target/aars/NAME) and runs aapt over the app's and the libraries' resources, which makes
# the R classes (target/generated-sources/r) and target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aars" "$T/classes" "$T/generated-sources/r"
res_args=()
packages=(com.github.appintro com.google.firebase)
for aar in "$T"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aars/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class'
    done
    if [ -d "$dir/res" ]; then
      # aapt 10 rejects a few newer resource forms: rewrite them in the unpacked copy.
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's/<id name=/<item type="id" name=/g' \
        -e 's/(<attr) format="[^"]*" (name="android:)/\1 \2/g' {} +
      find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -e 's/"@id\//"@+id\//g' {} +
    fi
  fi
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$extra"
