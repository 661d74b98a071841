#!/bin/sh
# Builds the app, runs its test and starts MainActivity under Robolectric.
set -e
cap=node_modules/@capacitor/android/capacitor/src/main
[ -d node_modules ] || npm install
[ -d build ] || java -jar /usr/share/java/ivy.jar -retrieve 'build/[artifact]-[revision].[ext]'
res= pkgs= cp=build/classes
for a in build/*.aar; do
    d=${a%.aar}
    [ -d $d ] || unzip -qo $a -d $d
    [ -f $d/res/values/values.xml ] && sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' $d/res/values/values.xml
    [ -d $d/res ] && res="$res -S $d/res"
    pkgs="$pkgs${pkgs:+:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
    cp="$cp:$d/classes.jar"
done
for j in build/*.jar; do cp="$cp:$j"; done
mkdir -p build/gen build/classes/com/android/tools
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res -S $cap/res $res --auto-add-overlay \
    -I build/android-all-*.jar -J build/gen -F build/app.ap_ -A src/main/assets -A $cap/assets \
    --custom-package com.getcapacitor.android --extra-packages $pkgs
echo android_resource_apk=build/app.ap_ > build/classes/com/android/tools/test_config.properties
javac -nowarn -d build/classes -cp $cp $(find src $cap/java build/gen -name '*.java')
java -cp $cp org.junit.runner.JUnitCore ke.co.primegramx.primepass.MainActivityTest
