#!/usr/bin/env bash
# The Android part of one app module's build, run by Maven before compiling (see pom.xml): unpacks
# the AARs that maven-dependency-plugin copied (classes onto the class path), compiles the app's
# res with theirs by aapt into R and target/resources.ap_, and writes Robolectric's configuration.
set -euo pipefail
cd "$1"
t=$PWD/target
res=()
for scope in main test; do
    out=$t/classes
    [ $scope = test ] && out=$t/test-classes
    mkdir -p "$out"
    for aar in "$t"/aars/$scope/*.aar; do
        name=$(basename "$aar" .aar)
        [ $scope = test ] && [ -e "$t/aars/main/$name.aar" ] && continue
        dir=$t/aar/$name
        mkdir -p "$dir"
        (cd "$dir" && jar xf "$aar" && if [ -f classes.jar ]; then cd "$out" && jar xf "$dir/classes.jar"; fi)
        [ $scope = main ] && [ -d "$dir/res" ] && res+=(-S "$dir/res")
    done
done
mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
    --extra-packages android.support.v7.appcompat:android.support.v7.recyclerview:android.support.compat:android.support.coordinatorlayout:com.bumptech.glide \
    -F "$t/resources.ap_"
cat > "$t/test-classes/robolectric.properties" <<EOF
sdk=35
EOF
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
EOF
