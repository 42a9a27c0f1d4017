#!/usr/bin/env python3
"""Runs Debian's aapt over src/main/res and every unpacked AAR's res: writes R.java for the manifest's package and
each other package the code or an AAR needs (and R2, a copy of R, where asked), the resource APK that Robolectric
reads, and the test_config.properties that points Robolectric at it."""
import argparse, os, re, shutil, subprocess, sys

ap = argparse.ArgumentParser()
ap.add_argument("--root"); ap.add_argument("--aars"); ap.add_argument("--framework"); ap.add_argument("--out")
ap.add_argument("--packages", default=""); ap.add_argument("--r2", default="")
a = ap.parse_args()

manifest = os.path.join(a.root, "src/main/AndroidManifest.xml")
app_pkg = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
res_dirs = [os.path.join(a.root, "src/main/res")]
packages = [p for p in a.packages.split(":") if p]
for name in sorted(os.listdir(a.aars)) if os.path.isdir(a.aars) else []:
    d = os.path.join(a.aars, name)
    if os.path.isdir(os.path.join(d, "res")) and os.listdir(os.path.join(d, "res")):
        res_dirs.append(os.path.join(d, "res"))
    m = os.path.join(d, "AndroidManifest.xml")
    if os.path.exists(m):
        pkg = re.search(r'package="([^"]+)"', open(m).read()).group(1)
        if pkg not in packages:
            packages.append(pkg)
packages = [p for p in packages if p != app_pkg]

gen = os.path.join(a.out, "generated-sources/r")
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
apk = os.path.join(a.out, "resources.ap_")
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-I", a.framework,
       "-J", gen, "-F", apk, "--extra-packages", ":".join(packages)]
assets = os.path.join(a.root, "src/main/assets")
if os.path.isdir(assets):
    cmd += ["-A", assets]
for d in res_dirs:
    if os.path.isdir(d):
        cmd += ["-S", d]
r = subprocess.run(cmd)
if r.returncode:
    sys.exit(r.returncode)

for pkg in [p for p in a.r2.split(":") if p]:
    d = os.path.join(gen, *pkg.split("."))
    src = open(os.path.join(d, "R.java")).read()
    open(os.path.join(d, "R2.java"), "w").write(src.replace("public final class R {", "public final class R2 {"))

cfg = os.path.join(a.out, "generated-test-resources/robolectric/com/android/tools")
os.makedirs(cfg, exist_ok=True)
with open(os.path.join(cfg, "test_config.properties"), "w") as f:
    f.write("android_resource_apk=%s\nandroid_custom_package=%s\n" % (os.path.abspath(apk), app_pkg))
