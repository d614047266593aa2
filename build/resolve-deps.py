#!/usr/bin/env python3
"""Resolves the library roots below the way Gradle does (highest version wins, a POM's
dependencyManagement counts as constraints, a multiplatform root is replaced by its -android or
-jvm artifact) and writes the flat, typed dependency list between the markers in pom.xml.
Maven can't resolve the androidx POMs itself; run this once after changing a root.
"""
import os
import re
import sys
import urllib.request
import xml.etree.ElementTree as ET

REPO = "https://repo.maven.apache.org/maven2"
CACHE = os.path.expanduser("~/.cache/resolve-deps")

MAIN = """
androidx.compose.runtime:runtime-android:1.7.6
androidx.compose.ui:ui-android:1.7.6
androidx.compose.foundation:foundation-android:1.7.6
androidx.compose.material:material-android:1.7.6
androidx.compose.material3:material3-android:1.3.1
androidx.compose.animation:animation-android:1.7.6
androidx.activity:activity-compose:1.9.3
androidx.lifecycle:lifecycle-viewmodel-compose-android:2.8.7
androidx.lifecycle:lifecycle-runtime-compose-android:2.8.7
androidx.lifecycle:lifecycle-process:2.8.7
androidx.navigation:navigation-compose:2.8.5
androidx.hilt:hilt-navigation-compose:1.2.0
com.google.dagger:hilt-android:2.57
androidx.datastore:datastore-preferences-android:1.1.1
androidx.room:room-runtime:2.6.1
androidx.room:room-ktx:2.6.1
androidx.work:work-runtime:2.9.1
androidx.appcompat:appcompat:1.7.0
com.google.android.gms:play-services-cast-framework:22.1.0
com.google.firebase:firebase-messaging:25.1.3
com.android.billingclient:billing:7.1.1
com.android.billingclient:billing-ktx:7.1.1
com.google.firebase:firebase-analytics:22.1.0
com.amplitude:android-sdk:2.36.1
io.sentry:sentry-okhttp:8.62.0
androidx.compose.material:material-icons-extended-android:1.7.6
com.google.guava:guava:33.7.2-jre
io.sentry:sentry-android-core:8.62.0
com.google.accompanist:accompanist-pager:0.36.0
com.google.accompanist:accompanist-pager-indicators:0.36.0
com.google.accompanist:accompanist-placeholder-material:0.30.0
com.google.accompanist:accompanist-systemuicontroller:0.36.0
com.google.accompanist:accompanist-navigation-material:0.34.0
io.coil-kt:coil-compose:2.7.0
com.jakewharton.timber:timber:5.0.1
io.ktor:ktor-client-core-jvm:3.5.2
io.ktor:ktor-client-okhttp-jvm:3.5.2
io.ktor:ktor-client-content-negotiation-jvm:3.5.2
io.ktor:ktor-serialization-kotlinx-json-jvm:3.5.2
io.ktor:ktor-client-auth-jvm:3.5.2
io.ktor:ktor-client-logging-jvm:3.5.2
org.jetbrains.kotlinx:kotlinx-serialization-json-jvm:1.9.0
org.jetbrains.kotlinx:kotlinx-coroutines-android:1.10.2
org.jetbrains.kotlin:kotlin-parcelize-runtime:2.3.21
com.googlecode.libphonenumber:libphonenumber:9.0.45
com.google.code.gson:gson:2.11.0
com.google.android.exoplayer:exoplayer-core:2.19.1
"""
TEST = """
org.robolectric:robolectric:4.18.1
junit:junit:4.13.2
androidx.compose.ui:ui-test-junit4-android:1.7.6
"""
# Left out: what the app never runs (lint, tooling, annotation processors' runtime), and the
# libraries that Robolectric or android-all bring themselves.
SKIP = {"androidx.annotation:annotation-experimental-skip"}
SKIP_GROUPS = ("org.robolectric:android-all",)


def vkey(v):
    parts = re.split(r"[.\-]", v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ""))
        else:
            m = re.match(r"(alpha|beta|rc)(\d*)", p.lower())
            if m:
                out.append((0, {"alpha": 0, "beta": 1, "rc": 2}[m.group(1)], m.group(2)))
            else:
                out.append((1, 0, p))
    return out + [(1.5, 0, "")]


def fetch(path):
    local = os.path.join(CACHE, path)
    if os.path.exists(local):
        with open(local, "rb") as f:
            data = f.read()
        return data or None
    try:
        with urllib.request.urlopen(f"{REPO}/{path}", timeout=60) as r:
            data = r.read()
    except Exception:
        data = b""
    os.makedirs(os.path.dirname(local), exist_ok=True)
    with open(local, "wb") as f:
        f.write(data)
    return data or None


def pom_path(g, a, v):
    return f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"


def strip(tag):
    return tag.split("}")[-1]


def child(e, name):
    for c in e:
        if strip(c.tag) == name:
            return c
    return None


def text(e, name, default=None):
    c = child(e, name)
    return c.text.strip() if c is not None and c.text else default


POMS = {}


def load(g, a, v):
    key = (g, a, v)
    if key in POMS:
        return POMS[key]
    data = fetch(pom_path(g, a, v))
    if data is None:
        POMS[key] = None
        return None
    root = ET.fromstring(data)
    props, mgmt = {}, {}
    parent = child(root, "parent")
    if parent is not None:
        p = load(text(parent, "groupId"), text(parent, "artifactId"), text(parent, "version"))
        if p:
            props.update(p["props"])
            mgmt.update(p["mgmt"])
    props.update({"project.version": v, "project.groupId": g, "version": v, "pom.version": v})
    pr = child(root, "properties")
    if pr is not None:
        for c in pr:
            if c.text:
                props[strip(c.tag)] = c.text.strip()

    def interp(s):
        for _ in range(5):
            s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
        return s

    dm = child(root, "dependencyManagement")
    own = {}
    if dm is not None and child(dm, "dependencies") is not None:
        for d in child(dm, "dependencies"):
            dg, da = interp(text(d, "groupId")), interp(text(d, "artifactId"))
            dv = interp(text(d, "version", ""))
            if text(d, "scope") == "import":
                b = load(dg, da, dv)
                if b:
                    for k, val in b["mgmt"].items():
                        mgmt.setdefault(k, val)
                continue
            mgmt[(dg, da)] = dv
            own[(dg, da)] = dv
    deps = []
    ds = child(root, "dependencies")
    if ds is not None:
        for d in ds:
            scope = text(d, "scope", "compile")
            if scope not in ("compile", "runtime") or text(d, "optional") == "true":
                continue
            dg, da = interp(text(d, "groupId")), interp(text(d, "artifactId"))
            dv = text(d, "version")
            dv = interp(dv) if dv else mgmt.get((dg, da))
            if dv:
                deps.append((dg, da, dv.strip("[]()").split(",")[0]))
    pkg = text(root, "packaging", "jar")
    POMS[key] = {"props": props, "mgmt": mgmt, "own": own, "deps": deps, "packaging": pkg}
    return POMS[key]


RENAMED = {}


def platform(g, a, v):
    """A multiplatform root brings its -android or -jvm artifact itself; main() drops the root."""
    if (g, a, v) in RENAMED:
        return RENAMED[(g, a, v)]
    out = (g, a)
    RENAMED[(g, a, v)] = out
    return out


def resolve(roots, pinned=None):
    pinned = dict(pinned or {})
    chosen = {}
    for r in roots:
        g, a, v = r.split(":")
        chosen[(g, a)] = v
    while True:
        want = {}
        seen = set()
        stack = list(chosen.keys() & {tuple(r.split(":")[:2]) for r in roots})
        constraints = {}
        while stack:
            ga = stack.pop()
            if ga in seen:
                continue
            seen.add(ga)
            v = chosen[ga]
            pom = load(ga[0], ga[1], v)
            if pom is None:
                print(f"missing: {ga[0]}:{ga[1]}:{v} <- {sorted(want.get(ga, []))}", file=sys.stderr)
                continue
            for k, cv in pom["own"].items():
                if cv and not cv.startswith("$"):
                    constraints.setdefault(k, []).append(cv.strip("[]()").split(",")[0])
            for dg, da, dv in pom["deps"]:
                if dg + ":" + da in SKIP_GROUPS:
                    continue
                ng, na = platform(dg, da, dv)
                want.setdefault((ng, na), []).append(dv)
                if (ng, na) in pinned:
                    chosen[(ng, na)] = pinned[(ng, na)]
                elif (ng, na) not in chosen or vkey(dv) > vkey(chosen[(ng, na)]):
                    chosen[(ng, na)] = dv
                stack.append((ng, na))
        changed = False
        for ga in seen:
            for cv in constraints.get(ga, []):
                if ga not in pinned and vkey(cv) > vkey(chosen[ga]):
                    chosen[ga] = cv
                    changed = True
        for ga, v in pinned.items():
            if ga in chosen:
                chosen[ga] = v
        if not changed:
            return {ga: chosen[ga] for ga in seen}


def main():
    main_roots = MAIN.split()
    main = resolve(main_roots)
    pins = dict(main)
    pins[("org.robolectric", "nativeruntime-dist-compat")] = "1.0.19"
    test = resolve(TEST.split() + [f"{g}:{a}:{v}" for (g, a), v in main.items()], pinned=pins)
    rows = []
    for scope, deps in (("compile", main), ("test", {k: v for k, v in test.items() if k not in main})):
        for (g, a), v in sorted(deps.items()):
            pom = load(g, a, v)
            pkg = pom["packaging"] if pom else "jar"
            if pkg == "pom" or (g, a + "-android") in deps or (g, a + "-jvm") in deps:
                continue
            typ = "aar" if pkg == "aar" else "jar"
            s = "" if scope == "compile" else "<scope>test</scope>"
            rows.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>"
                        f"<version>{v}</version><type>{typ}</type>{s}"
                        "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
                        "</exclusion></exclusions></dependency>")
    pom_file = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..", "pom.xml")
    with open(pom_file) as f:
        src = f.read()
    start, end = "<!-- resolved: begin -->", "<!-- resolved: end -->"
    i, j = src.index(start) + len(start), src.index(end)
    src = src[:i] + "\n" + "\n".join(rows) + "\n    " + src[j:]
    with open(pom_file, "w") as f:
        f.write(src)
    print(f"{len(rows)} dependencies written")


if __name__ == "__main__":
    main()
