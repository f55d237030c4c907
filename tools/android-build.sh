#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the support-library AARs that
# maven-dependency-plugin copied to target/aar and lets Debian's aapt generate R and the
# resource package (target/app.ap_) that Robolectric loads.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/aar-x"
res_args=()
[ -d src/main/assets ] && res_args+=(-A src/main/assets)
pkgs=com.wellebex.patient.a1:com.wellebex.onlinetreat:com.wellebex.doctor.a1.activity:com.wellebex.prescription.a1.activity:com.wellebex.referral.a1.activity:com.wellebex.user.a1.activity:com.wellebex.user.a1.fragment
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar-x/$name"
  if [ ! -d "$dir" ]; then mkdir -p "$dir"; (cd "$dir" && unzip -qo "$OLDPWD/$aar"); fi
  # androidx.test AARs come with Robolectric and belong on the test class path only
  case "$name" in androidx.test*) out="$T/test-classes" ;; *) out="$T/classes" ;; esac
  [ -f "$dir/classes.jar" ] && (cd "$out" && unzip -qo "$OLDPWD/$dir/classes.jar" -x 'META-INF/*' || [ $? = 11 ])
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [ "$out" = "$T/classes" ]; then
    res_args+=(-S "$dir/res")
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$FW" -J "$T/generated-sources/r" --custom-package com.wellebex \
  --extra-packages "$pkgs" -F "$T/app.ap_"
