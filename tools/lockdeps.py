#!/usr/bin/env python3
"""Dev-time helper: resolve Google-style (Gradle-published) dependencies the way
Gradle would (highest version wins, POM ranges like [1.7.0] treated as plain
requirements, KMP dependencyManagement used as alignment constraints) and write
a flat, fully pinned dependency list into pom.xml between the markers
<!-- BEGIN LOCK --> and <!-- END LOCK -->.

Why: Maven cannot resolve androidx POMs itself (hard version ranges conflict
under nearest-wins, and many AAR dependencies are declared without <type>aar</type>
so Maven asks for a .jar that does not exist).

Input: deps.txt, one "group:artifact:version [test]" per line (# comments).
Usage: python3 tools/lockdeps.py [deps.txt] [pom.xml]
Needs only mvn on PATH (POMs are fetched by Maven into the local repository).
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

DEPS = sys.argv[1] if len(sys.argv) > 1 else 'deps.txt'
POM = sys.argv[2] if len(sys.argv) > 2 else 'pom.xml'
NS = '{http://maven.apache.org/POM/4.0.0}'
DEP_PLUGIN = 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1'


def vkey(v):
    parts = []
    for x in re.split(r'[.\-]', v):
        if x.isdigit():
            parts.append((2, int(x), ''))
        else:  # qualifiers (alpha, beta, rc) sort below a release
            parts.append((1, 0, x.lower()))
    return parts + [(1.5, 0, '')]


def vmax(a, b):
    return b if a is None or vkey(b) > vkey(a) else a


def plain(v):
    """'[1.7.0]' -> '1.7.0', '[1.0,2.0)' -> '1.0'."""
    return v.strip('[]()').split(',')[0].strip() if v else v


def mvn(args, cwd):
    return subprocess.run(['mvn', '-B', '-q'] + args, cwd=cwd, capture_output=True, text=True).stdout


_repo = None
def local_repo():
    global _repo
    if _repo is None:
        out = subprocess.run(['mvn', '-B', '-q', 'help:evaluate', '-Dexpression=settings.localRepository',
                              '-DforceStdout'], capture_output=True, text=True).stdout
        _repo = re.sub(r'\x1b\[[0-9;]*m', '', out).strip().splitlines()[-1]
    return _repo


def pom_path(g, a, v):
    return os.path.join(local_repo(), *g.split('.'), a, v, f'{a}-{v}.pom')


def fetch_poms(gavs):
    """Download the POMs of gavs in one Maven run; return the set that is not served."""
    todo = [x for x in gavs if not os.path.exists(pom_path(*x))]
    missing = set()
    while todo:
        d = tempfile.mkdtemp()
        deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                       f'<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                       f'</exclusion></exclusions></dependency>' for g, a, v in todo)
        open(os.path.join(d, 'pom.xml'), 'w').write(
            f'<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId>'
            f'<artifactId>x</artifactId><version>1</version><dependencies>{deps}</dependencies></project>')
        out = mvn(['-U', f'{DEP_PLUGIN}:resolve'], d)
        m = re.search(r'could not be resolved: (.*)', out) or re.search(r'resolve dependencies for project x:x:jar:1: (\S+:pom:\S+) was not found', out)
        if not m and 'ERROR' in out:
            sys.exit(out[-3000:])
        if not m:
            break
        bad = {tuple(x) for x in re.findall(r'([\w.\-]+):([\w.\-]+):pom:([\w.\-]+?)(?=, |: |$)', m.group(1))}
        if not bad:
            sys.exit(out[-3000:])
        missing |= bad
        todo = [x for x in todo if x not in bad]
    return missing


def parse_pom(g, a, v):
    root = ET.parse(pom_path(g, a, v)).getroot()
    t = lambda e, n: (e.findtext(NS + n) or '').strip()
    props = {'project.version': v, 'version': v, 'project.groupId': g, 'project.artifactId': a}
    for p in root.findall(f'{NS}properties/*'):
        props[p.tag.replace(NS, '')] = (p.text or '').strip()
    interp = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
    # 'simple' = every dependency carries its own version, so Maven's transitive walk can be cut off
    info = {'packaging': t(root, 'packaging') or 'jar', 'deps': [], 'constraints': [], 'simple': True}
    for d in root.findall(f'{NS}dependencies/{NS}dependency'):
        scope, ver = t(d, 'scope') or 'compile', interp(t(d, 'version'))
        if scope not in ('compile', 'runtime') or t(d, 'optional') == 'true':
            continue
        if not ver or '$' in ver:      # version from a BOM/parent: leave this POM's subtree to Maven
            info['simple'] = False
            continue
        info['deps'].append((interp(t(d, 'groupId')), t(d, 'artifactId'), plain(ver)))
    for d in root.findall(f'{NS}dependencyManagement/{NS}dependencies/{NS}dependency'):
        ver = interp(t(d, 'version'))
        if ver and '$' not in ver and t(d, 'scope') != 'import':
            info['constraints'].append((interp(t(d, 'groupId')), t(d, 'artifactId'), plain(ver)))
    return info


FORCED = {}


def resolve(roots):
    """roots: {(g,a): version}. Returns ({(g,a): version}, simple) Gradle-style: highest wins."""
    want = dict(roots)
    while True:
        parsed, constraints, simple, queue = {}, {}, {}, list(roots)
        while queue:
            missing = fetch_poms([(g, a, want[(g, a)]) for g, a in queue])
            if missing:
                sys.exit('Not served by the repository (pick other versions): ' +
                         ', '.join(':'.join(x) for x in sorted(missing)))
            nxt = []
            for ga in queue:
                if ga in parsed:
                    continue
                if not os.path.exists(pom_path(*ga, want[ga])):  # raised by a sibling after this level was fetched
                    nxt.append(ga)
                    continue
                parsed[ga] = want[ga]
                info = parse_pom(*ga, want[ga])
                simple[ga] = info
                for dg, da, dv in info['deps']:
                    want[(dg, da)] = FORCED.get((dg, da)) or vmax(want.get((dg, da)), dv)
                    nxt.append((dg, da))
                for cg, ca, cv in info['constraints']:
                    constraints[(cg, ca)] = vmax(constraints.get((cg, ca)), cv)
            queue = [ga for ga in dict.fromkeys(nxt) if ga not in parsed]
        for ga in parsed:  # KMP alignment constraints raise modules that are in the graph
            if ga in constraints and ga not in FORCED:
                want[ga] = vmax(want[ga], constraints[ga])
        # a version raised after its POM was read: walk again until stable
        if all(parsed[ga] == want[ga] for ga in parsed):
            return {ga: want[ga] for ga in parsed}, simple


def main():
    main_roots, test_roots = {}, {}
    for line in open(DEPS):
        line = line.split('#')[0].split()
        if not line:
            continue
        g, a, v = line[0].split(':')
        (test_roots if 'test' in line[1:] else main_roots)[(g, a)] = v
        if 'force' in line[1:]:
            FORCED[(g, a)] = v
    main_set, _ = resolve(main_roots)
    everything, _ = resolve({**main_roots, **test_roots, **{ga: v for ga, v in main_set.items()}})
    lines = []
    for (g, a), v in sorted(everything.items()):
        info = parse_pom(g, a, v)
        typ = info['packaging'] if info['packaging'] in ('aar', 'pom') else 'jar'
        scope = '' if (g, a) in main_set else '<scope>test</scope>'
        excl = ('<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
                if info['simple'] or typ == 'aar' else '')  # an AAR's own deps are all in the lock
        lines.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                     f'<type>{typ}</type>{scope}{excl}</dependency>')
    block = '\n'.join(lines)
    text = open(POM).read()
    new, n = re.subn(r'(<!-- BEGIN LOCK -->\n).*?(^[ \t]*<!-- END LOCK -->)',
                     lambda m: m.group(1) + block + '\n' + m.group(2), text, flags=re.S | re.M)
    if not n:
        sys.exit('markers <!-- BEGIN LOCK --> / <!-- END LOCK --> not found in ' + POM)
    open(POM, 'w').write(new)
    print(f'{len(lines)} locked dependencies written to {POM} '
          f'({sum(1 for l in lines if "<type>aar" in l)} aar, {sum(1 for l in lines if "<scope>test" in l)} test-only)')
    # every .aar/.jar must actually be served: let Maven resolve the locked pom once
    out = mvn(['-f', os.path.abspath(POM), f'{DEP_PLUGIN}:resolve'], os.path.dirname(os.path.abspath(POM)))
    if 'ERROR' in out:
        sys.exit('The lock does not resolve:\n' + '\n'.join(l for l in out.splitlines() if 'ERROR' in l)[:3000])
    print('all locked artifacts resolve')


if __name__ == '__main__':
    main()
