#!/bin/sh
# Builds the app: javac for the classes, Debian's aapt for the manifest and resources.
set -e
V=14-robolectric-10818077
J=~/.m2/repository/org/robolectric/android-all/$V/android-all-$V.jar
[ -f $J ] || mvn -q dependency:get -Dartifact=org.robolectric:android-all:$V
mkdir -p target/classes target/res/values
javac -cp $J -d target/classes $(find src/main/java -name '*.java')
# Pins each resource to R.java's id.
awk 'BEGIN{print "<resources>"}/class/{t=$5}/static int/{n=$4;sub(/^Base_Theme_/,"Base.Theme.",n);sub(/^Theme_/,"Theme.",n);sub(/;/,"",$6)
print "<public type=\""t"\" name=\""n"\" id=\""$6"\"/>";if(t=="id")print "<item type=\"id\" name=\""n"\"/>"}END{print "</resources>"}' \
 src/main/java/com/ralnerex/science10645/R.java >target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S target/res --auto-add-overlay -I $J -F target/app.apk
