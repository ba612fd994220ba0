#!/usr/bin/env python3
"""Expand tools/roots.txt (G:A:V per line) into tools/deps.xml: a flat, fully typed <dependency> list
for pom.xml (consumers first, each with exclusions *:*). Run by hand: python3 tools/resolve.py
POMs come from ~/.m2/repository; each BFS level is fetched by one `mvn dependency:resolve` of a
throwaway pom listing the level's artifacts as <type>pom</type>. Report goes to stderr."""
import os, re, subprocess, sys, time, xml.etree.ElementTree as ET

TOOLS = os.path.dirname(os.path.abspath(__file__))
REPO = os.environ.get('M2_REPO', os.path.expanduser('~/.m2/repository'))
TMP = '/tmp/resolve-pom'
PLUGIN = 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve'
PINS = [(r'androidx\.compose\.(runtime|ui|foundation|animation):', '1.8.2'),
        (r'androidx\.compose\.material:material-ripple', '1.8.2'),
        (r'androidx\.compose\.material:material-icons-core', '1.7.8'),
        (r'androidx\.compose\.material3:material3(-android)?$', '1.3.2'),
        (r'androidx\.lifecycle:', '2.8.7'),
        (r'org\.jetbrains\.kotlin:kotlin-stdlib$', '2.2.21'),
        (r'org\.jetbrains\.kotlinx:kotlinx-coroutines-', '1.10.2'),
        (r'org\.jetbrains\.kotlinx:kotlinx-serialization-', '1.8.1')]
DROP = re.compile(r'org\.jetbrains\.kotlin:kotlin-stdlib-(common|jdk7|jdk8)$|org\.robolectric:|:android-all$'
                  r'|junit:junit$|com\.google\.android:android$')
QUAL = {'alpha': 0, 'a': 0, 'beta': 1, 'b': 1, 'milestone': 2, 'm': 2, 'rc': 3, 'cr': 3, 'snapshot': 4}
EXCL = '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'

def vkey(v):
    k = [(3, int(p)) if p.isdigit() else (0, QUAL[p.lower()]) if p.lower() in QUAL else (2, p.lower())
         for p in re.findall(r'\d+|[A-Za-z]+', v)]
    return k + [(1,)]

def vmax(*vs):
    return max((v for v in vs if v), key=vkey, default=None)

def stable(v):
    return all(t[0] != 0 for t in vkey(v))

def key(g, a):  # root and -android/-jvm variant share one version
    return g, re.sub(r'-(android|jvm)$', '', a)

def path(g, a, v, ext='pom'):
    return f"{REPO}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"

def clean(v):  # "[x]" -> x, "[x,y)" -> x
    return v.strip().strip('[]()').split(',')[0].strip() if v else v

def xml(e, tag):
    return (e.findtext(tag) or '').strip() or None

def parse(f):
    r = ET.parse(f).getroot()
    for e in r.iter():
        e.tag = str(e.tag).split('}')[-1]
    return r

def depl(e, tag):
    return [{c: xml(d, c) for c in ('groupId', 'artifactId', 'version', 'scope', 'optional', 'classifier')}
            for d in e.findall(tag + '/dependency')]

MODELS = {}
def model(g, a, v):
    """Raw (uninterpolated) inherited model: props, dm, deps; None if the POM is not in ~/.m2."""
    if (g, a, v) in MODELS: return MODELS[g, a, v]
    f = path(g, a, v)
    if not os.path.exists(f): return None
    r = parse(f)
    m = {'props': {}, 'dm': {}, 'deps': [], 'packaging': xml(r, 'packaging') or 'jar'}
    p = r.find('parent')
    if p is not None:
        pm = model(xml(p, 'groupId'), xml(p, 'artifactId'), xml(p, 'version'))
        if pm is None: sys.exit(f'parent POM of {g}:{a}:{v} missing from ~/.m2')
        m['props'].update(pm['props']); m['dm'].update(pm['dm']); m['deps'] += pm['deps']
        m['props']['project.parent.version'] = xml(p, 'version')
    for c in r.findall('properties/*'): m['props'][c.tag] = (c.text or '').strip()
    for k in ('project.version', 'version', 'pom.version'): m['props'][k] = v
    for k in ('project.groupId', 'groupId', 'pom.groupId'): m['props'][k] = g
    m['props']['project.artifactId'] = a
    own = depl(r, 'dependencyManagement/dependencies')
    for d in own: m['dm'][d['groupId'], d['artifactId'], d['scope'] == 'import'] = d
    m['deps'] += depl(r, 'dependencies')
    m['own'] = [d for d in own if d['scope'] != 'import']
    MODELS[g, a, v] = m
    return m

def sub(s, props):
    for _ in range(10):
        if not s or '${' not in s: break
        s = re.sub(r'\$\{([^}]+)\}', lambda x: props.get(x.group(1), x.group(0)), s)
    return s

def managed(m):
    """Interpolated dependencyManagement (g,a) -> version, with import-scope BOMs expanded."""
    out, imports = {}, []
    for (g, a, imp), d in m['dm'].items():
        g, a, v = (sub(d[k], m['props']) for k in ('groupId', 'artifactId', 'version'))
        if imp: imports.append((g, a, clean(v)))
        else: out[g, a] = clean(v)
    for bom in imports:
        bm = model(*bom)
        if bm is None: sys.exit(f'imported BOM {":".join(bom)} missing from ~/.m2')
        for ga, v in managed(bm).items(): out.setdefault(ga, v)
    return out

def meta(g, a):
    return f"{REPO}/{g.replace('.', '/')}/{a}/maven-metadata-central.xml"

def fetch(gavs, ranged=False):
    """One mvn run putting the POMs of gavs into ~/.m2 (missing ones are simply absent afterwards)."""
    done = lambda g, a, v: [meta(g, a), os.path.dirname(meta(g, a)) + '/resolver-status.properties'] if ranged \
        else [path(g, a, v), path(g, a, v) + '.lastUpdated']  # present, or a failure Maven has cached
    gavs = {(g, a, v) for g, a, v in gavs if not any(map(os.path.exists, done(g, a, v)))}
    if not gavs: return
    os.makedirs(TMP, exist_ok=True)
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>'
                   f'<version>{"[%s]" % v if ranged else v}</version><type>pom</type>{EXCL}</dependency>\n'
                   for g, a, v in sorted(gavs))
    open(TMP + '/pom.xml', 'w').write('<project><modelVersion>4.0.0</modelVersion><groupId>tmp</groupId>'
        f'<artifactId>resolve</artifactId><version>1</version><dependencies>\n{deps}</dependencies></project>\n')
    subprocess.run(['mvn', '-q', '-B', '-f', TMP + '/pom.xml', '-Dmaven.repo.local=' + REPO, PLUGIN],
                   stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)

def main():
    t0 = time.time()
    roots = [l.split('#')[0].strip().split(':') for l in open(TOOLS + '/roots.txt')]
    roots = [r for r in roots if len(r) == 3]
    ver, cons, present, notes = {}, {}, set(), []
    alias, edges, used, pack, down, missing, done = {}, {}, {}, {}, {}, {}, set()

    def want(g, a, v, why):
        k, ga = key(g, a), f'{g}:{a}'
        pin = next((p for r, p in PINS if re.match(r, ga)), None)
        new = vmax(ver.get(k), v, cons.get(k))
        if pin and new != pin and vkey(new) > vkey(pin):
            notes.append(f'pinned {ga} {pin} (wanted {new} by {why})')
        ver[k] = pin or new
        present.add(k)

    for g, a, v in roots: want(g, a, v, 'roots.txt')
    nodes = {(g, a) for g, a, v in roots}
    level = 0
    while True:
        todo = {(g, a, ver[key(g, a)]) for g, a in nodes if (g, a, ver[key(g, a)]) not in done}
        if not todo: break
        level += 1
        fetch({(g, a, down.get((g, a, v), v)) for g, a, v in todo})
        lost = {(g, a, v) for g, a, v in todo if not os.path.exists(path(g, a, down.get((g, a, v), v)))}
        if lost:  # fetch maven-metadata via a hard range, then try the next version down once
            fetch(lost, ranged=True)
            for g, a, v in lost:
                vs = [x.text for x in parse(meta(g, a)).iter('version')] if os.path.exists(meta(g, a)) else []
                lower = [x for x in vs if vkey(x) < vkey(v) and (stable(x) or not stable(v))]
                if lower: down[g, a, v] = vmax(*lower)
            fetch({(g, a, down[g, a, v]) for g, a, v in lost if (g, a, v) in down})
        print(f'level {level}: {len(todo)} POMs, {len(lost)} unserved', file=sys.stderr)
        for g, a, v in sorted(todo):
            done.add((g, a, v))
            m = model(g, a, rv := down.get((g, a, v), v))
            if m is None:
                if (g, a) in used: notes.append(f'{g}:{a}:{v} unserved, kept {used[g, a]}')
                else: missing[g, a] = v
                continue
            used[g, a], pack[g, a] = rv, m['packaging']
            dm = managed(m)
            for d in m['own']:  # the POM's own dependencyManagement acts as a constraint
                cg, ca, cv = (sub(d[x], m['props']) for x in ('groupId', 'artifactId', 'version'))
                k, cv = key(cg, ca), clean(cv)
                cons[k] = vmax(cons.get(k), cv)
                if k in present: want(cg, ca, cv, f'{g}:{a}:{rv} constraint')
            deps = []
            for d in m['deps']:
                if d['scope'] not in (None, 'compile', 'runtime') or d['optional'] == 'true': continue
                dg, da = sub(d['groupId'], m['props']), sub(d['artifactId'], m['props'])
                dv = clean(sub(d['version'], m['props']) or dm.get((dg, da)))
                if DROP.search(f'{dg}:{da}'):
                    notes.append(f'dropped {dg}:{da}'); continue
                if not dv or '${' in dv:
                    notes.append(f'no version for {dg}:{da} in {g}:{a}:{rv}'); continue
                if d['classifier']: notes.append(f'classifier {d["classifier"]} ignored: {dg}:{da}')
                deps.append((dg, da, dv))
            var = [(dg, da) for dg, da, dv in deps if dg == g and da in (a + '-android', a + '-jvm')
                   or g.startswith('org.jetbrains.') and dg.startswith('androidx.') and da == a]
            if var:  # Gradle-metadata KMP root: code in the -android/-jvm variant (JetBrains Compose: in androidx)
                alias[g, a] = sorted(var)[0]
                deps = [(dg, da, dv) for dg, da, dv in deps if (dg, da) == alias[g, a]]
            edges[g, a] = [(dg, da) for dg, da, dv in deps]
            for dg, da, dv in deps:
                want(dg, da, dv, f'{g}:{a}:{rv}')
                nodes.add((dg, da))

    for g, a in list(used):  # a bare X next to its X-android/X-jvm is a KMP root too (e.g. coil-core)
        var = [(g, a + s) for s in ('-android', '-jvm') if (g, a + s) in used]
        if var and (g, a) not in alias: alias[g, a] = var[0]
    order, seen = [], set()
    def visit(ga):
        ga = alias.get(ga, ga)
        if ga in seen: return
        seen.add(ga)
        for d in edges.get(ga, []): visit(d)
        order.append(ga)
    for g, a, v in reversed(roots): visit((g, a))
    order.reverse()

    out = []
    for g, a in order:
        if (g, a) in missing: continue
        if pack[g, a] == 'pom': notes.append(f'pom-only {g}:{a}:{used[g, a]} not listed'); continue
        t = '<type>aar</type>' if pack[g, a] == 'aar' else ''  # jar, bundle, ... -> jar
        out.append(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>'
                   f'<version>{used[g, a]}</version>{t}{EXCL}</dependency>')
    open(TOOLS + '/deps.xml', 'w').write('\n'.join(out) + '\n')

    for g, a, v in roots:
        ga = alias.get((g, a), (g, a))
        if ga != (g, a): print(f'root {g}:{a} -> {ga[1]}', file=sys.stderr)
        if ga in used and used[ga] != v: print(f'root {g}:{a}:{v} -> {used[ga]}', file=sys.stderr)
    for (g, a, v), d in sorted(down.items()):
        if (g, a) in used and used[g, a] == d: print(f'unserved {g}:{a}:{v}, took {d}', file=sys.stderr)
    for note in sorted(set(notes)): print(note, file=sys.stderr)
    for (g, a), v in sorted(missing.items()):
        if (g, a) in seen: print(f'NOT SERVED {g}:{a}:{v} (nor a lower version)', file=sys.stderr)
    naar = sum('<type>aar' in x for x in out)
    print(f'{naar} aar + {len(out) - naar} jar = {len(out)} in tools/deps.xml, {level} levels, '
          f'{time.time() - t0:.1f} s', file=sys.stderr)

main()
