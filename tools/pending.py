#!/usr/bin/env python3
"""Developer tool: compile src/main/java (kotlinc, then javac) outside Maven and move each file that
fails into pending/ under its package path, until both compile; `readmit PATH...` first moves the
given pending/ files (or folders) back. Run from the project root right after `mvn clean generate-sources`
(it reads target/classes for the AAR classes, so no compiled app class may be there, and target/generated-sources/aapt for R).
Usage: python3 tools/pending.py [readmit PATH...] [--dry]"""
import os, re, shutil, subprocess, sys, time
ROOT = os.getcwd()
SRC, PEND = ROOT + "/src/main/java", ROOT + "/pending"
GEN = ROOT + "/target/generated-sources/aapt"
STUBS = ROOT + "/stubs"   # stand-ins for outside code and servers (README)
M2 = os.path.expanduser("~/.m2/repository")
KV = "2.2.21"
dry = "--dry" in sys.argv
# second copies of a class built elsewhere: a folder readmit skips them (named one by one, they still come back)
SECOND = set(open(ROOT + "/tools/second-copies.txt").read().split()) if os.path.exists(ROOT + "/tools/second-copies.txt") else set()

def classpath():
    cache = ROOT + "/target/pending-cp.txt"
    if not os.path.exists(cache):
        subprocess.run(["mvn", "-q", "-B", "dependency:build-classpath", "-Dmdep.includeScope=provided",
                        "-Dmdep.outputFile=" + cache], check=True, cwd=ROOT)
    jars = [j for j in open(cache).read().strip().split(":") if j.endswith(".jar")
            and ("/org/robolectric/" not in j or "android-all" in j)]
    return ":".join(jars + [ROOT + "/target/classes"])

def compiler_cp():
    cache = ROOT + "/target/kotlinc-cp.txt"
    if not os.path.exists(cache):
        subprocess.run(["mvn", "-q", "-B", "dependency:get", f"-Dartifact=org.jetbrains.kotlin:kotlin-compiler-embeddable:{KV}"], check=True)
        subprocess.run(["mvn", "-q", "-B", "dependency:build-classpath", "-f", ROOT + "/tools/kotlinc-pom.xml",
                        "-Dmdep.outputFile=" + cache], check=True, cwd=ROOT)
    return open(cache).read().strip()

def move(files, src, dst):
    for f in sorted(files):
        to = os.path.join(dst, os.path.relpath(f, src))
        if dry: print("would move", os.path.relpath(f, ROOT)); continue
        os.makedirs(os.path.dirname(to), exist_ok=True); shutil.move(f, to)
    for base in (SRC, PEND):   # drop folders left empty
        for d, ds, fs in sorted(os.walk(base, topdown=False)):
            if d != base and not os.listdir(d): os.rmdir(d)

def errors(text, ext):
    return {os.path.normpath(os.path.join(ROOT, m.group(1))) for m in
            re.finditer(r"^(?:e: file://)?(\S+?\." + ext + r"):\d+(?::\d+)?:? (?:error|e:)", text, re.M)}

def kotlinc(cp):
    out = ROOT + "/target/pending-kt"; shutil.rmtree(out, ignore_errors=True)
    plug = [f"-Xplugin={M2}/org/jetbrains/kotlin/{p}/{KV}/{p}-{KV}.jar" for p in
            ("kotlin-compose-compiler-plugin-embeddable", "kotlin-serialization-compiler-plugin-embeddable")]
    t = time.time()
    p = subprocess.run(["java", "-Xmx" + os.environ.get("KOTLINC_HEAP", "4g"), "-Xss8m", "-cp", compiler_cp(), "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler",
                        "-no-stdlib", "-no-reflect", "-jvm-target", "17", "-nowarn", "-Xnullability-annotations=@android.annotation:ignore", "-cp", cp, "-d", out, *plug, SRC, GEN, STUBS],
                       capture_output=True, text=True, cwd=ROOT)
    log = p.stdout + p.stderr; open(ROOT + "/target/kotlinc.log", "w").write(log)
    if not os.path.exists(ROOT + "/target/kotlinc-first.log"): open(ROOT + "/target/kotlinc-first.log", "w").write(log)
    bad = {f for f in errors(log, "kt") if f.startswith(SRC)}
    if p.returncode and not bad and "Exception while generating code" in log:  # a code generation crash names its file only in the IR dump
        names = set(re.findall(r"\((\w+\.kt):\d+\)", log.split("Caused by")[0]))
        bad = {os.path.join(d, n) for d, _, fs in os.walk(SRC) for n in fs if n in names}
    print(f"kotlinc rc={p.returncode} {time.time()-t:.0f}s, errors in {len(bad)} files", flush=True)
    if p.returncode and not bad: sys.exit("kotlinc failed, see target/kotlinc.log")
    return bad, out

def javac(cp, kout):
    out = ROOT + "/target/pending-java"; shutil.rmtree(out, ignore_errors=True); os.makedirs(out)
    files = [os.path.join(d, f) for b in (SRC, GEN, STUBS) for d, _, fs in os.walk(b) for f in fs if f.endswith(".java")]
    open(ROOT + "/target/javac-files.txt", "w").write("\n".join(files))
    t = time.time()
    p = subprocess.run(["javac", "-J-Xmx4g", "-proc:none", "-nowarn", "-Xmaxerrs", "1000000", "-encoding", "UTF-8",
                        "-cp", cp + ":" + kout, "-d", out, "@" + ROOT + "/target/javac-files.txt"], capture_output=True, text=True, cwd=ROOT)
    log = p.stdout + p.stderr; open(ROOT + "/target/javac.log", "w").write(log)
    if not os.path.exists(ROOT + "/target/javac-first.log"): open(ROOT + "/target/javac-first.log", "w").write(log)
    bad = {f for f in errors(log, "java") if f.startswith(SRC)}
    print(f"javac rc={p.returncode} {time.time()-t:.0f}s, errors in {len(bad)} files", flush=True)
    if p.returncode and not bad: sys.exit("javac failed, see target/javac.log")
    return bad

if len(sys.argv) > 1 and sys.argv[1] == "readmit":
    back = []
    for a in sys.argv[2:]:
        if a.startswith("--"): continue
        a = os.path.abspath(a)
        back += [os.path.join(d, f) for d, _, fs in os.walk(a) for f in fs
                 if os.path.relpath(os.path.join(d, f), PEND) not in SECOND] if os.path.isdir(a) else [a]
    move(back, PEND, SRC); print(f"readmitted {len(back)}")
cp = classpath()
while True:
    bad, kout = kotlinc(cp)
    if not bad: bad = javac(cp, kout)
    if not bad: break
    move(bad, SRC, PEND); print(f"moved {len(bad)} to pending/", flush=True)
    if dry: break
if not dry: subprocess.run(["git", "add", "-A", "src/main/java", "pending"], cwd=ROOT)
print("clean")
