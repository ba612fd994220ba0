#!/usr/bin/env python3
"""Developer tool: writes PENDING-NAMES.md, the names pending/ files use that nothing on the build holds:
(i) imports from one-word packages and app.* packages that neither src/main/java, stubs/ nor a jar or AAR on the
class path holds, (ii) R8-minified library names with a `_2` suffix; each with its files and the README group
(## pending/ -> "What stays in pending/, and why") those files belong to; (iii) such names still in src/main/java.
Run from the project root: python3 tools/names.py > PENDING-NAMES.md   (the class path comes from Maven, offline)"""
import fnmatch, io, os, re, subprocess, zipfile
from collections import defaultdict
ROOT = os.getcwd()
PEND, SRC, STUBS = ROOT + "/pending", ROOT + "/src/main/java", ROOT + "/stubs"
IMPORT = re.compile(r"^import\s+(?:static\s+)?([\w.]+?)(?:\.\*)?\s*(?:as\s+\w+)?\s*;?\s*$", re.M)
MIN = re.compile(r"\b((?:[A-Za-z_]\w*\.)+[A-Za-z][A-Za-z0-9]?_2)\b")   # R8 names: one or two characters, then _2
DECL = re.compile(r"^(?:@\w+(?:\([^)\n]*\))?\s+)*(?:(?:public|internal|private|protected|data|sealed|abstract|open|final|"
                  r"enum|annotation|inline|value|inner|static|const|suspend|operator|infix|expect|actual)\s+)*"
                  r"(?:class|object|interface|typealias|fun|val|var|@interface)\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?`?(\w+)", re.M)
# README groups (bold titles in "What stays in pending/, and why") -> tag and the reason in a few words
TAGS = [("Second copies", "S", "a second copy: callers use the twin the README names; in \\*Merged and whole-library "
         "files the name is the library's own code, which callers take from the real library"),
        ("The device-protection SDK", "P", "the device-protection SDK (not served; the app's calls go to its stand-in)"),
        ("Library code decompiled", "L", "library code decompiled under app names: callers use the real library"),
        ("R8-merged helpers", "M", "R8-merged helpers whose callers give too little to name the real API"),
        ("The manual DI container", "DI", "the manual DI container, the DI version the app does not use"),
        ("Decompiled continuations", "K", "continuations and lambdas kotlinc writes from Kotlin that is now source"),
        ("Older versions of screens", "O", "older versions of screens: the tree holds the newer one"),
        ("Compose UI", "C", "Compose bodies whose targets exist nowhere or in another version (README lists each reason)")]

ci = lambda s: (s.lower(), s)   # case-blind order, stable

def files(base):
    return sorted(os.path.join(d, f) for d, _, fs in os.walk(base) for f in fs if f.endswith((".java", ".kt")))

def short(path):   # README form: pending-relative, com/mitevel/mitevel/ dropped, no extension
    return os.path.relpath(path, PEND).rsplit(".", 1)[0].replace("com/mitevel/mitevel/", "").replace("com/mitevel/", "")

def jar_classes():
    cp = ROOT + "/target/pending-cp.txt"   # the same cache tools/pending.py keeps
    if not os.path.exists(cp):
        os.makedirs(ROOT + "/target", exist_ok=True)
        subprocess.run(["mvn", "-o", "-q", "-B", "dependency:build-classpath", "-Dmdep.includeScope=provided",
                        "-Dmdep.outputFile=" + cp], check=True, cwd=ROOT, stdout=subprocess.DEVNULL)
    names = set()
    def add(z):
        for n in z.namelist():
            if n.endswith(".class") and not n.startswith("META-INF"):
                names.add(n[:-6].replace("/", ".").replace("$", "."))
            elif n == "classes.jar" or n.startswith("libs/") and n.endswith(".jar"):
                add(zipfile.ZipFile(io.BytesIO(z.read(n))))
    for j in open(cp).read().strip().split(":"):
        if j.endswith((".jar", ".aar")) and ("/org/robolectric/" not in j or "android-all" in j):
            add(zipfile.ZipFile(j))
    return names

def declared(path, text):   # FQ names a file holds: its file name, top-level declarations, Kotlin facade
    m = re.search(r"^\s*package\s+([\w.]+)", text, re.M)
    pkg = m.group(1) + "." if m else ""
    base = os.path.basename(path).rsplit(".", 1)[0]
    jvm = re.search(r'@file:JvmName\("(\w+)"\)', text)
    facade = {pkg + (jvm.group(1) if jvm else base + "Kt")} if path.endswith(".kt") else set()
    return {pkg + base} | {pkg + n for n in DECL.findall(text)} | facade

def groups():   # each README group: (title, path patterns, bare names)
    sec = open(ROOT + "/README.md").read().split("### What stays in pending/, and why", 1)[1].split("\n### ", 1)[0]
    out = []
    for part in re.split(r"\n(?=\*\*)", sec)[1:]:
        flat = re.sub(r"\s*\n\s*", " ", part)
        pats, bare = [], set(re.findall(r"\b[A-Z]\w*[a-z]\w*\b", re.sub(r"`[^`]*`", " ", flat)))
        for tok in re.findall(r"`([^`]+)`", flat):
            m = re.match(r"^(.*?)\{(.*)\}(.*)$", tok.strip())
            for t in [m.group(1) + a.strip() + m.group(3) for a in m.group(2).split(",")] if m else [tok.strip()]:
                t = re.sub(r"\.(kt|java)$", "", t)
                if "/" in t: pats.append(t.rstrip("/"))
                elif re.fullmatch(r"[A-Za-z_][\w*]*", t): bare.add(t)
                elif re.fullmatch(r"[a-z]\w*(\.\w+)+", t): pats.append(t.replace(".", "/"))
        out.append((re.match(r"\*\*(.+?)\*\*", part).group(1), pats, bare))
    return out

def classify(path, second, gs):   # index of the README group a pending file belongs to
    if os.path.relpath(path, PEND) in second: return 0
    s = re.sub(r"_Factory$", "", short(path)); base, best = os.path.basename(s), None
    for i, (title, pats, bare) in enumerate(gs[1:], 1):   # group 0 is the listed second copies
        if any(fnmatch.fnmatch(s, p) or fnmatch.fnmatch(s, "*/" + p) or fnmatch.fnmatch(s, p + "/*") for p in pats): return i
        if best is None and any(fnmatch.fnmatchcase(base, b) for b in bare): best = i
    if best is None:   # the README names these by folder in words
        word = "Compose UI" if s.startswith("ui/") else "R8-merged helpers" if s.startswith(("app/", "lambdas/", "mediaupload/")) else None
        best = next((i for i, g in enumerate(gs) if word and g[0].startswith(word)), None)
    return best

def main():
    jars = jar_classes()
    roots = {n.split(".")[0] for n in jars} | {"java", "javax", "jdk", "sun"}
    tree, tree_text = set(), {f: open(f, encoding="utf-8", errors="replace").read() for f in files(SRC) + files(STUBS)}
    for f, t in tree_text.items(): tree |= declared(f, t)
    pend_text = {f: open(f, encoding="utf-8", errors="replace").read() for f in files(PEND)}
    pend_decl = {}
    for f, t in pend_text.items():
        for n in declared(f, t): pend_decl.setdefault(n, f)
    def held(name):   # a class, or a member or nested class of one, that the tree or a jar holds
        p = name.split(".")
        return any(".".join(p[:k]) in tree or ".".join(p[:k]) in jars for k in range(len(p), 1, -1))
    second = set(open(ROOT + "/tools/second-copies.txt").read().split())
    gs = groups()
    fgroup = {f: classify(f, second, gs) for f in pend_text}
    oneword = defaultdict(lambda: defaultdict(set))   # package -> name -> importing files
    for f, t in pend_text.items():
        for name in IMPORT.findall(t):
            root = name.split(".")[0]
            if "." not in name or MIN.fullmatch(name) or root in roots and root != "app" or held(name): continue
            p = name.split(".")
            k = next((i for i, s in enumerate(p) if s[:1].isupper()), len(p) - 1) or 1
            oneword[".".join(p[:k])][".".join(p[k:])].add(f)
    minified = defaultdict(set)
    for f, t in pend_text.items():
        for n in MIN.findall(t):
            if not held(n): minified[n].add(f)
    in_src = []   # R8 names left in src/main/java: as code, in comments, or as a class's own name
    for f, t in sorted(tree_text.items()):
        for i, line in enumerate(t.split("\n"), 1):
            for n in re.findall(r"(?<![\w.])((?:[A-Za-z_]\w*\.)*[A-Za-z][A-Za-z0-9]?_2)\b", line):
                kind = "comment" if re.match(r"\s*(//|\*|/\*)", line) else "declared" if re.search(r"\b(class|interface|object)\s+" + n + r"\b", line) else "code"
                in_src.append((os.path.relpath(f, SRC if f.startswith(SRC) else ROOT) + ":" + str(i), n, kind))
    used = {n.rsplit(".", 1)[0] for t in list(tree_text.values()) + list(pend_text.values()) for n in IMPORT.findall(t)}
    report(oneword, minified, in_src, fgroup, gs, {n for n in jars if n.rsplit(".", 1)[0] in used}, pend_decl, set(pend_text))

def report(oneword, minified, in_src, fgroup, gs, jars, pend_decl, pend):
    tag = {i: next((t for w, t, _ in TAGS if g[0].startswith(w)), "?") for i, g in enumerate(gs)}
    tag[None] = "?"
    bases = defaultdict(int)
    for f in pend: bases[os.path.basename(short(f))] += 1
    fname = lambda f: short(f).split("/")[-1] if bases[os.path.basename(short(f))] == 1 else "/".join(short(f).split("/")[-2:])
    def where(fs, cap=2):
        s = sorted(fname(f) for f in fs)
        return ", ".join(s[:cap]) + (f" +{len(s) - cap}" if len(s) > cap else "")
    def why(fs):
        n = defaultdict(int)
        for f in fs: n[tag[fgroup[f]]] += 1
        return " ".join(t + (str(c) if len(n) > 1 else "") for t, c in sorted(n.items(), key=lambda x: (-x[1], x[0])))
    tails = defaultdict(set)   # a served class, in a package the code imports, under a longer package ending in the same words
    for n in jars:
        p = n.split(".")
        for k in range(2, min(len(p), 5)): tails[".".join(p[-k:])].add(n)
    ow_files = set().union(*(fs for cl in oneword.values() for fs in cl.values()))
    mf = set().union(*minified.values())
    out = [HEAD.format(ow=len(oneword), own=sum(map(len, oneword.values())), owf=len(ow_files), mn=len(minified),
                       mp=len({n.rsplit(".", 1)[0] for n in minified}), mf=len(mf), all=len(ow_files | mf), pend=len(pend))]
    out += [f"- **{t}** {reason}." for w, t, reason in TAGS]
    unk = sorted(fname(f) for f in ow_files | mf if fgroup[f] is None)
    if unk: out.append(f"- **?** in no README group: {', '.join(unk)}.")
    def lines(pkgs, sep):   # package -> name -> files; packages only second copies name first, without their files
        only_s = [p for p in sorted(pkgs, key=ci) if why(set().union(*pkgs[p].values())) == "S"]
        out.append(f"\nOnly second copies (S) name these ({len(only_s)} packages; the file, or how many):\n")
        for p in only_s:
            fs = set().union(*pkgs[p].values())
            out.append(f"- `{p}`: {sep.join(sorted(pkgs[p], key=ci))} ({where(fs) if len(fs) == 1 else str(len(fs)) + ' files'})")
        out.append(f"\nThe other groups ({len(pkgs) - len(only_s)} packages; names whose files share groups together):\n")
        for p in sorted(pkgs, key=ci):
            if p in only_s: continue
            parts = defaultdict(list)
            for n, fs in pkgs[p].items(): parts[why(fs)].append(n)
            out.append(f"- `{p}`: " + "; ".join(sep.join(sorted(ns, key=ci)) + ("" if w == "S" else " · " + where(
                set().union(*(pkgs[p][n] for n in ns)), 1)) + " · " + w for w, ns in sorted(parts.items(), key=lambda x: -len(x[1]))))
    out.append(ONEWORD.rstrip())
    ow = defaultdict(dict)   # package -> name, with its notes -> files
    for pkg, cl in oneword.items():
        for c, fs in cl.items():
            full, served = pkg + "." + c, sorted(tails.get(pkg + "." + c, set()) - {pkg + "." + c})
            ow[pkg][c + (f" (`{served[0]}`)" if len(served) == 1 else "") + ("\\*" if full in pend_decl else "")] = fs
    lines(ow, ", ")
    out.append(MINIFIED.rstrip())
    mn = defaultdict(dict)
    for n, fs in minified.items(): mn[n.rsplit(".", 1)[0]][n.rsplit(".", 1)[1] + ("\\*" if n in pend_decl else "")] = fs
    lines(mn, " ")
    out.append(INSRC)
    by = defaultdict(list)
    for loc, n, kind in in_src:
        if f"`{n}` {loc}" not in by[kind]: by[kind].append(f"`{n}` {loc}")
    for kind in ("code", "declared", "comment"):
        out.append(f"- {kind} ({len(by[kind])}): " + ("; ".join(by[kind]) or "none") + ".")
    print("\n".join(out))

HEAD = """# Names still unresolved in pending/

Made by `python3 tools/names.py > PENDING-NAMES.md` (run it again after a readmit). It lists the names
pending/ files use that neither the tree (src/main/java, stubs/) nor a jar or AAR on the build's class path holds:
{ow} one-word and `app.*` packages ({own} names, imported by {owf} files) and {mn} R8-minified `_2` names in {mp}
packages (named by {mf} files); {all} of the {pend} pending files name one or both kinds.

Why they stay: only pending files name them (the tree compiles without them), and each of those files stays in
pending/ for its README group's reason (README, "## pending/" -> "What stays in pending/, and why"), which pointing
these names elsewhere would not remove. In second copies and library copies the name is the other version's or the
library's own code, which the tree takes from the twin or the real library. A minified name is pointed at the real
library member at its call site when its file is mended for readmission (GUIDE, "Minified library names"); no class
is written under a minified or made-up name. Lines end with the groups of their files (with counts where mixed):
"""
ONEWORD = """
## One-word and `app.*` packages

`package`: names · a file (its last folder where its name repeats; "+n" more) · groups; a part per set of groups,
parts that only second copies name give no file. `(x.y.Name)`: the one served class of that name under a longer
package ending in the same word(s), in a package the code imports: likely a cut package (R8 kept the tail). Such an
import was not pointed there: its file stays pending for its group's reason and the import is one of its many gaps.
`\\*`: a pending file declares the name (it resolves once that file compiles).
"""
MINIFIED = """
## Minified `_2` names

`package`: names, in parts as above. `\\*`: a pending file's own name (a decompiled copy of the library's class, kept
out of the build; callers use the real library).
"""
INSRC = """
## `_2` names in src/main/java and stubs/

No compiled file imports an unresolved one-word or `app.*` name. R8 names left there (paths under src/main/java):
code (a gap), declared (a first-commit class under its R8 name that compiles as it is), comment (a comment that still
names a call by its R8 name; the code beside it calls the real API):
"""

if __name__ == "__main__":
    main()
