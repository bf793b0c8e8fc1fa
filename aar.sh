# Unpacks the AAR libraries that Maven copied to target/aar, puts their classes beside the app's and
# makes R and a resource apk for the app and every library with Debian's aapt, for Robolectric.
set -e
cd target
mkdir -p classes gen test-classes/com/android/tools
res= packages=
for aar in aar/*.aar; do
  dir=${aar%.aar}
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d classes
  [ -d "$dir/res" ] && res="$res -S $dir/res"
  packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
main=$(cd ../src/main && pwd)
aapt package -f -m --auto-add-overlay -M "$main/AndroidManifest.xml" -S "$main/res" $res \
  -A "$main/assets" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "${packages#:}" -J gen -F resources.apk
cat > test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$main/AndroidManifest.xml
android_merged_assets=$main/assets
android_resource_apk=$PWD/resources.apk
android_custom_package=com.zennotec.gogreensavemoney
END
