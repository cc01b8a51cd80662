# Makes R.java for the app and every AAR with resources, and target/resources.ap_, with Debian's aapt.
# It also puts each AAR's classes on the class path: main-scope AARs into target/classes,
# test-only ones into target/test-classes.
set -euo pipefail
T=target; FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/generated-sources/r; mkdir -p $T/aar $T/generated-sources/r $T/classes $T/test-classes
res_args=(); pkgs=(com.tencent.liteav.demo com.hyphenate.easeui)
for a in $T/aar-all/*.aar; do
  n=$(basename $a .aar); d=$T/aar/$n; mkdir -p $d; unzip -qo $a -d $d
  if [ -f $T/aar-main/$n.aar ]; then out=$T/classes; else out=$T/test-classes; fi
  for j in $d/classes.jar $d/libs/*.jar; do [ -f "$j" ] || continue
    unzip -qo "$j" -d $out -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; done
  [ -f $T/aar-main/$n.aar ] || continue
  if [ -d $d/res ]; then
    find $d/res -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<dimen name="([^"]+)">([0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    find $d/res -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)$' -exec rm -rf {} +
    find $d/res -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  fi
  [ -d $d/res ] && [ -n "$(ls -A $d/res)" ] && res_args+=(-S $d/res)
  [ -s $d/R.txt ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)")
done
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I $FRAMEWORK --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $T/generated-sources/r -F $T/resources.ap_
