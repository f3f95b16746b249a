#!/usr/bin/env python3
"""Flatten an Android (AAR) dependency graph into an explicit Maven <dependencies> block.

Why: AndroidX POMs name AAR-packaged artifacts without <type>aar</type> (Maven then looks for a
.jar that does not exist), KMP "root" artifacts carry no classes, and Maven's nearest-wins plus
exact-version ranges ([1.7.0]) break where Gradle would take the highest version. This script
does Gradle-like resolution (highest version wins, aar/jar unified, pins force a version) over
the POMs and writes every node as a direct dependency with its real type and a *:* exclusion, so
Maven never walks the broken POMs. Plain JVM libraries are flattened the same way, so that one
highest-wins resolution covers the whole graph.

Usage: tools/aarlock.py android-deps.txt pom.xml   (rewrites the block between the markers)
android-deps.txt lines:
    compile g:a:v        top-level dependency (scope compile|test|provided)
    pin g:a v            force this version of g:a wherever it appears
    pin g:* v            force this version for every artifact of group g
    skip g:a             drop g:a wherever it appears
Run it only when versions change; commit the rewritten pom.xml. Needs Maven Central over HTTPS.
"""
import os, re, sys, urllib.request, xml.etree.ElementTree as ET
from collections import defaultdict

REPO = os.environ["AARLOCK_REPO"]  # the central repository URL that Maven uses here (see `mvn help:effective-pom`, <repositories>)
CACHE = os.path.expanduser(os.environ.get("AARLOCK_CACHE", "~/.cache/aarlock"))
NS = {"m": "http://maven.apache.org/POM/4.0.0"}
BEGIN, END = "<!-- BEGIN aarlock -->", "<!-- END aarlock -->"


def vkey(v):
    out = []
    for p in re.split(r"[.\-]", v):
        if p.isdigit():
            out.append((2, int(p), ""))
        else:
            q = p.lower()
            rank = {"alpha": -3, "beta": -2, "rc": -1}.get(re.sub(r"\d+$", "", q), -4 if q else 0)
            out.append((rank, int(re.sub(r"^\D*", "", q) or 0), q))
    while out and out[-1] == (2, 0, ""):
        out.pop()
    return out


def fetch(g, a, v, ext="pom"):
    rel = f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"
    path = os.path.join(CACHE, rel)
    if not os.path.exists(path):
        os.makedirs(os.path.dirname(path), exist_ok=True)
        try:
            data = urllib.request.urlopen(f"{REPO}/{rel}", timeout=60).read()
        except Exception as e:  # not served
            raise SystemExit(f"aarlock: cannot fetch {g}:{a}:{v} {ext}: {e}")
        with open(path, "wb") as f:
            f.write(data)
    return path


def text(el, tag):
    x = el.find(f"m:{tag}", NS)
    return x.text.strip() if x is not None and x.text else None


_poms = {}
_served = {}
notes = set()


def served(g, a):
    """Versions listed in the repository's maven-metadata.xml (a partial mirror may lack some)."""
    if (g, a) not in _served:
        rel = f"{g.replace('.', '/')}/{a}/maven-metadata.xml"
        try:
            data = urllib.request.urlopen(f"{REPO}/{rel}", timeout=60).read()
            _served[(g, a)] = [v.text for v in ET.fromstring(data).iter("version")]
        except Exception:
            _served[(g, a)] = []
    return _served[(g, a)]


def available(g, a, v):
    """v itself if served, else the lowest served version above it (noted in the output)."""
    vs = served(g, a)
    if not vs or v in vs:
        return v
    up = sorted((x for x in vs if vkey(x) > vkey(v) and not re.search(r"alpha|beta|rc|dev", x, re.I)), key=vkey)
    if not up:
        raise SystemExit(f"aarlock: {g}:{a}:{v} is not served and nothing newer is")
    notes.add(f"{g}:{a}: {v} not served, took {up[0]}")
    return up[0]


def pom(g, a, v):
    """Return (packaging, [(g, a, v, scope, type, optional)]) with ${} and parent versions filled."""
    key = (g, a, v)
    if key in _poms:
        return _poms[key]
    root = ET.parse(fetch(g, a, v)).getroot()
    props = {"project.version": v, "project.groupId": g, "pom.version": v}
    managed = {}
    # walk parents for properties and dependencyManagement (enough for the POMs met here)
    chain, cur = [], root
    while cur is not None:
        chain.append(cur)
        par = cur.find("m:parent", NS)
        cur = ET.parse(fetch(text(par, "groupId"), text(par, "artifactId"), text(par, "version"))).getroot() if par is not None else None
    for el in reversed(chain):
        for p in el.findall("m:properties/*", NS):
            props[p.tag.split("}")[1]] = (p.text or "").strip()
    sub = lambda s: re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s) if s else s
    for el in reversed(chain):
        for d in el.findall("m:dependencyManagement/m:dependencies/m:dependency", NS):
            mg, ma, mv = sub(text(d, "groupId")), sub(text(d, "artifactId")), sub(text(d, "version"))
            if text(d, "scope") == "import":  # a BOM: take its managed versions too
                managed.update(bom(mg, ma, mv))
            else:
                managed[(mg, ma)] = mv
    deps = []
    for d in root.findall("m:dependencies/m:dependency", NS):
        dg, da = sub(text(d, "groupId")), sub(text(d, "artifactId"))
        dv = sub(text(d, "version")) or managed.get((dg, da))
        if dv and dv.startswith("["):  # [1.2.3] or [1.2.3,1.2.3] exact ranges; take the lower bound
            dv = dv.strip("[]()").split(",")[0]
        deps.append((dg, da, dv, text(d, "scope") or "compile", text(d, "type") or "jar",
                     (text(d, "optional") or "false") == "true"))
    _poms[key] = (text(root, "packaging") or "jar", deps)
    return _poms[key]


def bom(g, a, v):
    """dependencyManagement of an imported BOM (with its parents' properties)."""
    root = ET.parse(fetch(g, a, v)).getroot()
    props, chain, cur = {"project.version": v, "project.groupId": g}, [], root
    while cur is not None:
        chain.append(cur)
        par = cur.find("m:parent", NS)
        cur = ET.parse(fetch(text(par, "groupId"), text(par, "artifactId"), text(par, "version"))).getroot() if par is not None else None
    for el in reversed(chain):
        for p in el.findall("m:properties/*", NS):
            props[p.tag.split("}")[1]] = (p.text or "").strip()
    sub = lambda s: re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s) if s else s
    out = {}
    for el in reversed(chain):
        for d in el.findall("m:dependencyManagement/m:dependencies/m:dependency", NS):
            if text(d, "scope") == "import":
                out.update(bom(sub(text(d, "groupId")), sub(text(d, "artifactId")), sub(text(d, "version"))))
            else:
                out[(sub(text(d, "groupId")), sub(text(d, "artifactId")))] = sub(text(d, "version"))
    return out


def walked(g, a, packaging):
    return True  # every node is flattened; Maven never reads a POM below the direct list


def main(spec, pomfile):
    tops, pins, skips = [], {}, set()
    for line in open(spec):
        line = line.split("#")[0].split()
        if not line:
            continue
        if line[0] == "pin":
            pins[line[1]] = line[2]
        elif line[0] == "skip":
            skips.add(line[1])
        else:
            g, a, v = line[1].split(":")
            tops.append((line[0], g, a, v))

    def pinned(g, a):
        return pins.get(f"{g}:{a}") or pins.get(f"{g}:*")

    chosen = {}
    for it in range(30):
        requested = defaultdict(set)
        scope = {}
        info = {}
        queue = []
        for s, g, a, v in tops:
            requested[(g, a)].add(v)
            queue.append((g, a, s))
        seen = set()
        while queue:
            g, a, s = queue.pop(0)
            if f"{g}:{a}" in skips:
                continue
            old = scope.get((g, a))
            # compile beats test; provided stays provided unless also compile
            if old is None or (old != "compile" and s == "compile"):
                scope[(g, a)] = s
            elif (g, a) in seen:
                continue
            seen.add((g, a))
            v = available(g, a, pinned(g, a) or chosen.get((g, a)) or max(requested[(g, a)], key=vkey))
            packaging, deps = pom(g, a, v)
            info[(g, a)] = (v, packaging, deps)
            if not walked(g, a, packaging):
                continue  # Maven walks plain JVM libraries itself
            for dg, da, dv, ds, dt, opt in deps:
                if opt or ds in ("test", "provided", "system", "import"):
                    continue
                if (dv is None or "${" in dv) and pinned(dg, da):
                    dv = pinned(dg, da)
                if dv is None or "${" in dv + dg + da:
                    raise SystemExit(f"aarlock: {g}:{a}:{v} names {dg}:{da} without a usable version ({dv})")
                requested[(dg, da)].add(dv)
                queue.append((dg, da, "compile" if s == "compile" else s))
        new = {ga: available(*ga, pinned(*ga) or max(vs, key=vkey)) for ga, vs in requested.items()}
        if new == chosen:
            break
        chosen = new
    else:
        raise SystemExit("aarlock: versions did not settle")

    rows = []
    for (g, a), (v, packaging, deps) in info.items():
        if f"{g}:{a}" in skips:
            continue
        v = chosen[(g, a)]
        packaging, deps = pom(g, a, v)
        # KMP root: its POM points at the platform variant (a-android / a-jvm) of the same group;
        # the root's own files hold metadata, not classes, so leave it out.
        if walked(g, a, packaging) and any(dg == g and da in (a + "-android", a + "-jvm") for dg, da, *_ in deps):
            continue
        t = "aar" if packaging == "aar" else "jar"
        rows.append((g, a, v, t, scope[(g, a)], walked(g, a, packaging)))
    rows.sort(key=lambda r: (r[4] != "compile", r[0], r[1]))
    ind = " " * 4
    out = [BEGIN, f"{ind}<!-- generated by tools/aarlock.py from android-deps.txt: {len(rows)} artifacts, "
           f"{sum(r[3] == 'aar' for r in rows)} of them AARs; do not edit by hand -->"]
    for g, a, v, t, s, flat in rows:
        x = f"{ind}<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
        if t != "jar":
            x += f"<type>{t}</type>"
        if s != "compile":
            x += f"<scope>{s}</scope>"
        if flat:
            x += "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>"
        out.append(x + "</dependency>")
    out.append(f"{ind}{END}")
    src = open(pomfile).read()
    i, j = src.index(BEGIN), src.index(END) + len(END)
    open(pomfile, "w").write(src[:i] + "\n".join(out) + src[j:])
    final = {f"{g}:{a}" for g, a, *_ in rows}
    for n in sorted(notes):
        if n.split(": ")[0] in final and n.split("took ")[1] == chosen[tuple(n.split(": ")[0].split(":"))]:
            print("aarlock: note:", n)
    print(f"aarlock: wrote {len(rows)} dependencies ({sum(r[3] == 'aar' for r in rows)} aar) into {pomfile}"
          f" after {it + 1} passes")


if __name__ == "__main__":
    main(*sys.argv[1:3])
