#!/bin/sh
# Builds the app with Capacitor, AndroidX and Robolectric, then runs its tests.
set -e
C=node_modules/@capacitor/android/capacitor/src/main B=build
npm ci
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -retrieve "$B/lib/[ext]/[artifact]-[revision].[ext]" -sync
A=$B/lib/jar/android-all-14-robolectric-10818077.jar
rm -rf $B/aars $B/res $B/gen $B/classes && mkdir -p $B/aars $B/res $B/gen $B/classes
CP=$(ls $B/lib/jar/*.jar | tr '\n' :) R= P=
for f in $B/lib/aar/*.aar; do
  d=$B/aars/$(basename $f .aar) && unzip -qo $f -d $d && CP=$CP$d/classes.jar:
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
  [ -d $d/res ] && aapt2 compile --dir $d/res -o $d.zip && R="$R -R $d.zip"
done
aapt2 compile --dir $C/res -o $B/res/capacitor.zip
aapt2 compile --dir src/main/res -o $B/res/app.zip
aapt2 link -I $A --manifest src/main/AndroidManifest.xml --auto-add-overlay $R -R $B/res/capacitor.zip -R $B/res/app.zip \
  -A $C/assets -A src/main/assets --java $B/gen --custom-package com.getcapacitor.android --extra-packages ${P#:} -o $B/app.apk
javac -d $B/classes -cp $CP $(find src/main/java $C/java $B/gen src/test/java -name '*.java')
java -cp $B/classes:src/test/resources:$CP org.junit.runner.JUnitCore com.galtelix.app.MainActivityTest
