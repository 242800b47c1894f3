#!/usr/bin/env python3
"""Maven + AAR helper.

  lock     resolve the <dependencies> of pom.xml the way Gradle would (highest
           version wins, exact ranges [x,x] are just x, types ignored) and write
           the result into pom.xml between the lock:* markers, plus aars.lock.
  prepare  (before every mvn build) unpack each AAR in aars.lock: its
           classes.jar becomes the plain .jar of the same coordinates in the
           project-local repository .aar-repo/, and its res/ + package go to
           aapt, which builds target/android/resources.ap_ and the R classes of
           the app and of every library (target/generated-sources/r).
"""
import os, re, subprocess, sys, shutil, zipfile, hashlib
import xml.etree.ElementTree as ET
from collections import defaultdict

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
M2 = os.environ.get("M2_REPO", os.path.expanduser("~/.m2/repository"))
NS = "{http://maven.apache.org/POM/4.0.0}"
EXCL = "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>"

def mvn(args, cwd):
    r = subprocess.run(["mvn", "-q", "-B"] + args, cwd=cwd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout[-4000:] + r.stderr[-2000:])
        raise SystemExit("mvn failed: " + " ".join(args))

def pom_path(g, a, v, ext="pom"):
    return os.path.join(M2, g.replace(".", "/"), a, v, f"{a}-{v}.{ext}")

def fetch(gavs, typ, workdir, extra_goal=None):
    """Download artifacts of one type in ONE mvn run (a generated pom)."""
    gavs = [x for x in gavs if not os.path.exists(pom_path(*x, ext=typ))]
    if not gavs:
        return
    os.makedirs(workdir, exist_ok=True)
    deps = "".join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                   f"<type>{typ}</type>{EXCL}</dependency>\n" for g, a, v in gavs)
    open(os.path.join(workdir, "pom.xml"), "w").write(
        '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
        f'<groupId>tmp</groupId><artifactId>fetch</artifactId><version>1</version><packaging>pom</packaging>'
        f'<dependencies>{deps}</dependencies></project>')
    mvn(["org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve"], workdir)

def vkey(v):
    out = []
    for t in re.split(r"[.\-]", v):
        out.append((1, int(t), "") if t.isdigit() else (0, 0, t))
    return out + [(0.5, 0, "")]  # release > qualifier

def norm(v):
    return re.match(r"[\[\(]?([^,\]\)]+)", v.strip()).group(1).strip()

def read_pom(g, a, v):
    t = ET.parse(pom_path(g, a, v)).getroot()
    pack = (t.findtext(NS + "packaging") or "jar").strip()
    flat = t.find(NS + "parent") is None
    deps = []
    for d in t.findall(f"{NS}dependencies/{NS}dependency"):
        f = lambda k: (d.findtext(NS + k) or "").strip()
        if f("scope") in ("test", "provided", "system") or f("optional") == "true":
            continue
        if not f("version") or "${" in f("version"):
            continue
        deps.append((f("groupId"), f("artifactId"), norm(f("version")), f("type") or "jar"))
    return pack, flat, deps

def roots_of(pom):
    t = ET.parse(pom).getroot()
    out = []
    for d in t.findall(f"{NS}dependencies/{NS}dependency"):
        f = lambda k: (d.findtext(NS + k) or "").strip()
        ex = {(e.findtext(NS + "groupId"), e.findtext(NS + "artifactId")) for e in d.findall(f"{NS}exclusions/{NS}exclusion")}
        if f("scope") == "system" or "${" in f("version") and not f("version").startswith("${"):
            continue
        out.append((f("groupId"), f("artifactId"), f("version"), f("scope") or "compile", ex))
    props = {p.tag[len(NS):]: (p.text or "") for p in t.find(NS + "properties")} if t.find(NS + "properties") is not None else {}
    res = []
    for g, a, v, s, ex in out:
        v = re.sub(r"\$\{([^}]+)\}", lambda m: props[m.group(1)], v)
        res.append((g, a, v, s, ex))
    return res

ALIGN = ("androidx.lifecycle", "androidx.navigation", "androidx.activity", "androidx.compose.",
         "androidx.collection", "androidx.fragment", "androidx.savedstate")

def align_key(g, a):
    if g.startswith(ALIGN) or g + "." in ALIGN:
        return g
    if g == "org.jetbrains.kotlin" and a.startswith("kotlin-stdlib") and a != "kotlin-stdlib-common":
        return g
    if g == "org.jetbrains.kotlinx" and a.startswith(("kotlinx-coroutines-", "kotlinx-serialization-")):
        return g + ":" + a.split("-")[1]
    return None

def lock():
    pom = os.path.join(ROOT, "pom.xml")
    text = open(pom).read()
    # roots = the hand-written dependencies (the generated block is ignored)
    hand = re.sub(r"<!-- lock:direct:begin -->.*?<!-- lock:direct:end -->", "", text, flags=re.S)
    tmp = os.path.join(ROOT, "target", "lock"); os.makedirs(tmp, exist_ok=True)
    open(os.path.join(tmp, "hand.xml"), "w").write(hand)
    roots = roots_of(os.path.join(tmp, "hand.xml"))
    # hand-written pins (dependencyManagement outside the markers) are forced
    hand2 = re.sub(r"<!-- lock:pins:begin -->.*?<!-- lock:pins:end -->", "", hand, flags=re.S)
    dm = re.search(r"<dependencyManagement>.*?</dependencyManagement>", hand2, re.S)
    forced = {(g, a): v for g, a, v in re.findall(
        r"<groupId>([^<]+)</groupId>\s*<artifactId>([^<]+)</artifactId>\s*<version>([^<]+)</version>", dm.group(0) if dm else "")}
    excluded = set()
    for *_, ex in roots:
        excluded |= ex
    def is_ex(g, a):
        return (g, a) in excluded or (g, "*") in excluded
    want = defaultdict(set)      # ga -> versions asked for
    types = defaultdict(set)     # ga -> types asked for
    scope = {}                   # ga -> compile/test
    for g, a, v, s, _ in roots:
        want[(g, a)].add(v); types[(g, a)].add("jar")
        scope[(g, a)] = "compile" if s in ("compile", "provided", "runtime") else "test"
    info = {}
    while True:
        sel = {ga: forced.get(ga) or max(vs, key=vkey) for ga, vs in want.items()}
        # Gradle aligns these groups through constraints in .module files,
        # which Maven never reads: take the group's highest version for all
        top = {}
        for (g, a), v in sel.items():
            k = align_key(g, a)
            if k and (g, a) not in forced and vkey(v) > vkey(top.get(k, "0")):
                top[k] = v
        for (g, a), v in list(sel.items()):
            k = align_key(g, a)
            if k and (g, a) not in forced and v != top[k]:
                sel[(g, a)] = top[k]; want[(g, a)].add(top[k])
        fetch([(g, a, v) for (g, a), v in sel.items() if (g, a, v) not in info], "pom", os.path.join(tmp, "poms"))
        changed = False
        # walk from the roots through the selected versions only
        seen, stack = set(), [(g, a, s) for g, a, v, s, _ in roots]
        newscope = {}
        while stack:
            g, a, s = stack.pop()
            if (g, a, s) in seen: continue
            seen.add((g, a, s))
            if newscope.get((g, a)) != "compile": newscope[(g, a)] = s
            v = sel[(g, a)]
            if (g, a, v) not in info:
                info[(g, a, v)] = read_pom(g, a, v)
            pack, flat, deps = info[(g, a, v)]
            if not flat:
                continue  # a classic Maven pom (parent, properties): Maven resolves below it
            for dg, da, dv, dt in deps:
                if is_ex(dg, da): continue
                if dv not in want[(dg, da)]:
                    want[(dg, da)].add(dv); changed = True
                types[(dg, da)].add(dt)
                if (dg, da) not in sel:
                    changed = True
                    continue
                stack.append((dg, da, s))
        if not changed:
            break
    scope = newscope
    rootset = {(g, a) for g, a, *_ in roots}
    pins, direct, aars = [], [], []
    for (g, a) in sorted(scope):
        v = sel[(g, a)]
        pack = info[(g, a, v)][0]
        if (g, a) not in forced: pins.append(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version></dependency>")
        if "aar" in types[(g, a)]:
            pins.append(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>aar</type></dependency>")
            # Maven keeps an aar-typed dependency off every class path, and a
            # plain reference elsewhere may be runtime-scoped: list it directly
            if (g, a) not in rootset:
                sc = "" if scope[(g, a)] == "compile" else "<scope>test</scope>"
                direct.append(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>{sc}</dependency>")
        if pack == "aar":
            aars.append(f"{g}:{a}:{v}")
    ind = "\n      "
    text = re.sub(r"(<!-- lock:pins:begin -->).*?(\s*<!-- lock:pins:end -->)",
                  lambda m: m.group(1) + ind + ind.join(pins) + m.group(2), text, flags=re.S)
    text = re.sub(r"(<!-- lock:direct:begin -->).*?(\s*<!-- lock:direct:end -->)",
                  lambda m: m.group(1) + ("\n    " + "\n    ".join(direct) if direct else "") + m.group(2), text, flags=re.S)
    open(pom, "w").write(text)
    open(os.path.join(ROOT, "aars.lock"), "w").write("\n".join(aars) + "\n")
    print(f"lock: {len(scope)} modules pinned, {len(aars)} AARs, {len(direct)} aar-typed made direct")

def sha1(path):
    return hashlib.sha1(open(path, "rb").read()).hexdigest()

def prepare():
    aars = [tuple(l.split(":")) for l in open(os.path.join(ROOT, "aars.lock")).read().split() if l]
    fetch(aars, "aar", os.path.join(ROOT, "target", "fetch-aars"))
    repo = os.path.join(ROOT, ".aar-repo")
    out = os.path.join(ROOT, "target", "android"); shutil.rmtree(out, ignore_errors=True)
    libs = []
    for g, a, v in aars:
        src = pom_path(g, a, v, "aar")
        d = os.path.join(repo, g.replace(".", "/"), a, v)
        os.makedirs(d, exist_ok=True)
        un = os.path.join(out, "aars", f"{g}.{a}")
        with zipfile.ZipFile(src) as z:
            z.extractall(un)
        jar = os.path.join(d, f"{a}-{v}.jar")
        # classes.jar plus any libs/*.jar merged into one jar (no code: an empty jar)
        parts = [os.path.join(un, "classes.jar")] + sorted(
            os.path.join(un, "libs", f) for f in os.listdir(os.path.join(un, "libs"))
            if f.endswith(".jar")) if os.path.isdir(os.path.join(un, "libs")) else [os.path.join(un, "classes.jar")]
        with zipfile.ZipFile(jar, "w", zipfile.ZIP_DEFLATED) as zo:
            names = set()
            for part in parts:
                if not os.path.exists(part): continue
                with zipfile.ZipFile(part) as zi:
                    for e in zi.infolist():
                        if e.filename not in names:
                            names.add(e.filename); zo.writestr(e, zi.read(e))
        shutil.copyfile(pom_path(g, a, v), os.path.join(d, f"{a}-{v}.pom"))
        for f in (jar, os.path.join(d, f"{a}-{v}.pom")):
            open(f + ".sha1", "w").write(sha1(f))
        man = open(os.path.join(un, "AndroidManifest.xml")).read()
        pkg = re.search(r'package="([^"]+)"', man).group(1)
        rtxt = os.path.join(un, "R.txt")
        has_r = os.path.exists(rtxt) and os.path.getsize(rtxt) > 0
        libs.append((pkg, fix_res(os.path.join(un, "res")), has_r))
    aapt(libs, out)

# aapt2 syntax and attributes newer than Debian's framework-res.apk (API 29)
# that Debian's aapt (v1) rejects
NEW_ANDROID_ATTRS = ("lStar", "windowSplashScreenAnimatedIcon", "windowSplashScreenBackground",
                     "windowSplashScreenAnimationDuration", "windowSplashScreenIconBackgroundColor")

# the project's own modules, each with its R package
EXTRA_PACKAGES = ["de.elnonix.lockscreen", "de.elnonix.consent"]

def fix_res(res):
    if not os.path.isdir(res):
        return res
    for dp, _, files in os.walk(res):
        for f in files:
            if not f.endswith(".xml"): continue
            p = os.path.join(dp, f)
            t = open(p, encoding="utf-8").read()
            n = re.sub(r"<id\s+name=", '<item type="id" name=', t)
            n = re.sub(r'(<item type="id" name="[^"]*")\s*/>', r"\1/>", n)
            # a format on a platform attribute re-defines it for aapt v1
            n = re.sub(r'<attr format="[^"]*" name="(android:[^"]*)"', r'<attr name="\1"', n)
            # aapt v1 reads a layout in one pass: an id referred to before it is made must make it
            if os.path.basename(dp).startswith("layout"):
                n = n.replace('"@id/', '"@+id/')
            for at in NEW_ANDROID_ATTRS:
                n = re.sub(r'<attr name="android:%s"\s*/>' % at, "", n)
                n = re.sub(r'\s+android:%s="[^"]*"' % at, "", n)
                n = re.sub(r'<item name="android:%s">[^<]*</item>' % at, "", n)
            if n != t:
                open(p, "w", encoding="utf-8").write(n)
    return res

def aapt(libs, out):
    res_dirs = [os.path.join(ROOT, "src/main/res")] + [r for _, r, _ in libs if os.path.isdir(r)]
    pkgs = sorted({p for p, _, has_r in libs if has_r})
    gen = os.path.join(ROOT, "target", "generated-sources", "r"); shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"),
           "-I", "/usr/share/android-framework-res/framework-res.apk",
           "-F", os.path.join(out, "resources.ap_"), "-J", gen,
           "--output-text-symbols", out, "--extra-packages", ":".join(pkgs + EXTRA_PACKAGES)]
    for r in res_dirs:
        cmd += ["-S", r]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stderr[-6000:])
        raise SystemExit("aapt failed")
    # library code reads X_android_lStar (API 31), which the API 29 framework-res lacks: it reads
    # the library's own lStar attribute of the same styleable instead
    for dp, _, files in os.walk(gen):
        for f in files:
            p = os.path.join(dp, f)
            t = open(p).read()
            n = re.sub(r"(\n\s*public static final int (\w+)_lStar = (\d+);)",
                       lambda m: m.group(1) if m.group(2) + "_android_lStar" in t else
                       m.group(1) + "\n        public static final int %s_android_lStar = %s;" % (m.group(2), m.group(3)), t)
            if n != t:
                open(p, "w").write(n)
    print(f"prepare: {len(libs)} AARs, R for app + {len(pkgs)} library packages")

if __name__ == "__main__":
    {"lock": lock, "prepare": prepare}[sys.argv[1]]()
