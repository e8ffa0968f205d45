#!/usr/bin/env bash
# Run by Maven before compiling. Maven puts no AAR on a classpath, and the androidx POMs written for
# Kotlin Multiplatform name their AAR dependencies as jars, so the androidx closure is listed here,
# fetched flat, and unpacked into target/classes (test-only ones into target/test-classes). aapt then
# builds the resources for Robolectric and the R classes of the app, of every library and of
# io.intercom.android.sdk, whose code reads its own R.
set -euo pipefail
C=1.7.6 L=2.8.7
MAIN="androidx.activity:activity:1.9.3 androidx.activity:activity-ktx:1.9.3 androidx.activity:activity-compose:1.9.3
androidx.annotation:annotation-experimental:1.4.1 androidx.annotation:annotation-jvm:1.8.1:jar
androidx.arch.core:core-common:2.2.0:jar androidx.arch.core:core-runtime:2.2.0 androidx.autofill:autofill:1.0.0
androidx.collection:collection-jvm:1.4.4:jar androidx.collection:collection-ktx:1.4.4:jar
androidx.compose.animation:animation-android:$C androidx.compose.animation:animation-core-android:$C
androidx.compose.foundation:foundation-android:$C androidx.compose.foundation:foundation-layout-android:$C
androidx.compose.material:material-android:$C androidx.compose.material:material-ripple-android:$C
androidx.compose.runtime:runtime-android:$C androidx.compose.runtime:runtime-saveable-android:$C
androidx.compose.ui:ui-android:$C androidx.compose.ui:ui-geometry-android:$C androidx.compose.ui:ui-graphics-android:$C
androidx.compose.ui:ui-text-android:$C androidx.compose.ui:ui-unit-android:$C androidx.compose.ui:ui-util-android:$C androidx.compose.ui:ui-tooling-preview-android:$C
androidx.concurrent:concurrent-futures:1.2.0:jar androidx.core:core:1.13.1 androidx.core:core-ktx:1.13.1
androidx.customview:customview-poolingcontainer:1.0.0 androidx.emoji2:emoji2:1.3.0 androidx.graphics:graphics-path:1.0.1
androidx.interpolator:interpolator:1.0.0 androidx.lifecycle:lifecycle-common-jvm:$L:jar
androidx.lifecycle:lifecycle-livedata-core:$L androidx.lifecycle:lifecycle-process:$L
androidx.lifecycle:lifecycle-runtime-android:$L androidx.lifecycle:lifecycle-runtime-compose-android:$L
androidx.lifecycle:lifecycle-runtime-ktx-android:$L androidx.lifecycle:lifecycle-viewmodel-android:$L
androidx.lifecycle:lifecycle-viewmodel-ktx:$L androidx.lifecycle:lifecycle-viewmodel-savedstate:$L
androidx.profileinstaller:profileinstaller:1.3.1 androidx.savedstate:savedstate:1.2.1 androidx.savedstate:savedstate-ktx:1.2.1
com.google.guava:listenablefuture:1.0:jar androidx.startup:startup-runtime:1.1.1 androidx.tracing:tracing:1.1.0 androidx.versionedparcelable:versionedparcelable:1.1.1"
TEST="androidx.compose.ui:ui-test-android:$C androidx.compose.ui:ui-test-junit4-android:$C
androidx.concurrent:concurrent-futures-ktx:1.2.0:jar androidx.test.espresso:espresso-core:3.7.0
androidx.test.espresso:espresso-idling-resource:3.7.0 androidx.test.ext:junit:1.3.0 androidx.test.services:storage:1.6.0
androidx.test:core:1.7.0 androidx.test:monitor:1.8.0 androidx.test:runner:1.7.0"
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f $FW ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip
fi
T=target S=() P=()
for scope in main test; do
  out=$T/classes; list=$MAIN; [ $scope = test ] && out=$T/test-classes list=$TEST
  dir=$T/aar/$scope; mkdir -p $dir $out
  { echo "<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>$scope</artifactId><version>1</version><dependencies>"
    for c in $list; do IFS=: read -r g a v t <<<"$c"
      echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>${t:-aar}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
    done; echo "</dependencies></project>"; } > $dir/pom.xml
  mvn -B -q -f $dir/pom.xml dependency:copy-dependencies -DoutputDirectory=.
  for j in $dir/*.jar; do unzip -q -o "$j" -d $out; done
  for aar in $dir/*.aar; do
    d=${aar%.aar}; rm -rf "$d"; unzip -q "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $out; done
    [ -d "$d/res" ] && S+=(-S "$d/res")
    [ -s "$d/R.txt" ] && P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
  done
done
# Debian's aapt is API 29: it lacks the <id name=".."/> shorthand and android:lStar (API 31), so patch those out.
find $T/aar -path '*/res/values*' -name '*.xml' -exec sed -i -e 's#<id name=\("[^"]*"\) */>#<item type="id" name=\1/>#g' -e '/android:lStar/d' {} +
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  -I $FW -J $T/generated-sources/r --extra-packages "$(IFS=:; echo "${P[*]}"):io.intercom.android.sdk" -F $T/app.ap_
javac -nowarn -d $T/classes $(find $T/generated-sources/r -name R.java)
