#!/usr/bin/env python3
"""Runs in generate-sources, after maven-dependency-plugin has copied the AARs to target/aars/{main,test}:
- copies src/main/java to target/src, leaving out the paths listed in excluded.txt, and the stand-ins for
  outside SDKs in stubs/sdk;
- unpacks each AAR's classes.jar and libs/*.jar into target/classes (test AARs: target/test-classes);
- links src/main/res with the AARs' resources through Debian's aapt into target/resources.ap_, writes the
  app's R and one R per library package (with the app's final ids) into target/src;
- writes Robolectric's test_config.properties so that tests find the manifest and the resources.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
FRAMEWORK = os.path.join(TARGET, "framework", "android-all-14.jar")
MANIFEST = os.path.join(BASE, "src/main/AndroidManifest.xml")


def excluded():
    with open(os.path.join(BASE, "excluded.txt")) as f:
        return {l.strip() for l in f if l.strip() and not l.startswith("#")}


def copy_sources(src):
    skip = excluded()
    if os.path.exists(src):
        shutil.rmtree(src)
    for root in (os.path.join(BASE, "src/main/java"), os.path.join(BASE, "stubs/sdk")):
        for d, _, files in os.walk(root):
            for name in files:
                rel = os.path.relpath(os.path.join(d, name), root)
                if rel in skip:
                    continue
                os.makedirs(os.path.join(src, os.path.dirname(rel)), exist_ok=True)
                shutil.copy2(os.path.join(d, name), os.path.join(src, rel))


def unpack(aar, into, classes):
    """Unpacks one AAR (once) and its jars' classes; returns the unpacked folder."""
    out = os.path.join(TARGET, "aar", os.path.basename(aar)[:-4])
    stamp = os.path.join(out, ".classes-" + os.path.basename(classes))
    if not os.path.exists(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        fix_values(out)
    if not os.path.exists(stamp):
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for n in z.namelist():
                        if n.endswith(".class") or n.endswith(".kotlin_module") or (
                                n.startswith("META-INF/services/")) or n.endswith(".properties"):
                            z.extract(n, classes)
        open(stamp, "w").close()
    return out


def fix_values(out):
    """aapt2-only syntax that Debian's aapt can't read: <id/> values, macros, overlayables, and layouts
    that name an id before it is declared."""
    for path in glob.glob(os.path.join(out, "res", "layout*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            s = f.read()
        if '"@id/' in s:
            with open(path, "w", encoding="utf-8") as f:
                f.write(s.replace('"@id/', '"@+id/'))
    for path in glob.glob(os.path.join(out, "res", "values*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            s = f.read()
        t = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', s)
        t = re.sub(r"<macro [^>]*>.*?</macro>", "", t, flags=re.S)
        t = re.sub(r"<overlayable[^>]*>.*?</overlayable>", "", t, flags=re.S)
        if t != s:
            with open(path, "w", encoding="utf-8") as f:
                f.write(t)


def aar_package(out):
    with open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8") as f:
        return re.search(r"package=\"([^\"]+)\"", f.read()).group(1)


def link(aars, src):
    gen = os.path.join(TARGET, "generated-r")
    os.makedirs(gen, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", MANIFEST,
           "-I", FRAMEWORK, "-S", os.path.join(BASE, "src/main/res")]
    for out in aars:
        if os.path.isdir(os.path.join(out, "res")):
            cmd += ["-S", os.path.join(out, "res")]
    assets = os.path.join(BASE, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-J", gen, "--output-text-symbols", gen, "-F", os.path.join(TARGET, "resources.ap_")]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.exit("aapt failed:\n" + r.stderr[-5000:])
    for path in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True):
        dest = os.path.join(src, os.path.relpath(path, gen))
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        shutil.copy(path, dest)
    symbols = {}
    with open(os.path.join(gen, "R.txt")) as f:
        for line in f:
            kind, typ, name, value = line.rstrip("\n").split(" ", 3)
            symbols[(typ, name)] = (kind, value)
    app = aar_package_of_manifest()
    for out in aars:
        rtxt = os.path.join(out, "R.txt")
        if not os.path.exists(rtxt) or os.path.getsize(rtxt) == 0:
            continue
        pkg = aar_package(out)
        if pkg == app:
            continue
        write_library_r(pkg, rtxt, symbols, src)


def aar_package_of_manifest():
    with open(MANIFEST, encoding="utf-8") as f:
        return re.search(r"package=\"([^\"]+)\"", f.read()).group(1)


def write_library_r(pkg, rtxt, symbols, src):
    types = {}
    with open(rtxt) as f:
        for line in f:
            parts = line.rstrip("\n").split(" ", 3)
            if len(parts) == 4 and (parts[1], parts[2]) in symbols:
                kind, value = symbols[(parts[1], parts[2])]
                types.setdefault(parts[1], []).append(f"    public static {kind} {parts[2]} = {value};")
    path = os.path.join(src, *pkg.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write(f"package {pkg};\n\npublic final class R {{\n")
        for typ, rows in sorted(types.items()):
            f.write(f"  public static final class {typ} {{\n" + "\n".join(rows) + "\n  }\n")
        f.write("}\n")


def main():
    src = os.path.join(TARGET, "src")
    copy_sources(src)
    main_aars = [unpack(a, os.path.join(TARGET, "classes"), os.path.join(TARGET, "classes"))
                 for a in sorted(glob.glob(os.path.join(TARGET, "aars", "main", "*.aar")))]
    for a in sorted(glob.glob(os.path.join(TARGET, "aars", "test", "*.aar"))):
        unpack(a, None, os.path.join(TARGET, "test-classes"))
    link(main_aars, src)
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={MANIFEST}\n"
                f"android_resource_apk={os.path.join(TARGET, 'resources.ap_')}\n"
                "android_custom_package=tv.app1001.android\n")


if __name__ == "__main__":
    main()
