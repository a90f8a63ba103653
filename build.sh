#!/bin/sh
set -e
command -v aapt2 || { apt-get update; apt-get install -y aapt; }
mkdir -p target; cd target
M=../src/main; C=package/capacitor/src/main
npm pack @capacitor/android@6.2.2; tar xzf capacitor-android-6.2.2.tgz
mvn -q dependency:copy -Dartifact=org.apache.ivy:ivy:2.5.2 -DoutputDirectory=.
{ echo '<ivy-module version="2.0"><info organisation="i" module="a"/><dependencies defaultconfmapping="*->default">'
printf '<dependency org="%s" name="%s" rev="%s"/>' androidx.appcompat appcompat 1.6.1 androidx.coordinatorlayout coordinatorlayout 1.2.0 androidx.webkit webkit 1.12.1 org.apache.cordova framework 10.1.1 org.robolectric robolectric 4.18.1 junit junit 4.13.2 org.robolectric android-all 14-robolectric-10818077
echo '</dependencies></ivy-module>'; } >ivy.xml
java -jar ivy-2.5.2.jar -ivy ivy.xml -retrieve 'l/[artifact]-[revision].[ext]'
for a in l/*.aar; do unzip -qo $a -d ${a%.aar}; done
for r in l/*/res $C/res $M/res; do aapt2 compile --dir $r -o $((i+=1)).zip; done
awk '/class/{t=$5} /int/{sub(/;/,"");n=$4;if(t=="style")gsub("_",".",n);print "io.ixratix.app:"t"/"n"="$6}' $M/java/io/ixratix/app/R.java >ids
aapt2 link -o app.apk -I l/android-all-*.jar --manifest $M/AndroidManifest.xml *.zip -A $M/assets -A $C/assets --java g --custom-package com.getcapacitor.android --extra-packages $(grep -ho 'package="[^"]*' l/*/AndroidManifest.xml | cut -c10- | paste -sd:) --stable-ids ids
CP=$(echo l/*.jar l/*/classes.jar | tr " " :)
javac -d o -cp $CP $(find ../src/*/java $C/java g -name '*.java')
java -cp o:../src/test/resources:$CP org.junit.runner.JUnitCore io.ixratix.app.MainActivityTest
