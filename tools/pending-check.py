#!/usr/bin/env python3
"""The gradual build's sorting step (README, "The gradual build"): compiles src/main/java (with the generated R
classes and stubs/java) the way the Maven build does, kotlinc first and javac after it, and prints the files that
fail; with --move it moves each failing file with `git mv` to src/pending/java and compiles again, until
src/main/java compiles. With --try it compiles src/main/java plus the named pending files, to see what they lack.
Needs `mvn generate-sources` (R classes) and the class path: mvn dependency:build-classpath -Dmdep.outputFile=target/cp.txt
With --bring-in it compiles everything, takes the pending files with no error of their own, drops those that still fail
without the rest, and moves what is left into src/main/java.
Usage: pending-check.py [--move | --bring-in] [-v] [--try FILE...]"""
import os, re, subprocess, sys, glob, shutil
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
M2 = os.path.expanduser('~/.m2/repository')
KV = '2.2.21'
def jar(g, a, v): return os.path.join(M2, *g.split('.'), a, v, f'{a}-{v}.jar')
KC = [jar('org.jetbrains.kotlin', 'kotlin-compiler-embeddable', KV), jar('org.jetbrains.kotlin', 'kotlin-stdlib', KV),
      jar('org.jetbrains', 'annotations', '13.0'), jar('org.jetbrains.kotlin', 'kotlin-script-runtime', KV),
      jar('org.jetbrains.kotlin', 'kotlin-reflect', '1.6.10'), jar('org.jetbrains.kotlin', 'kotlin-daemon-embeddable', KV),
      jar('org.jetbrains.kotlinx', 'kotlinx-coroutines-core-jvm', '1.8.0')]
PLUGINS = [jar('org.jetbrains.kotlin', 'kotlin-compose-compiler-plugin-embeddable', KV), jar('org.jetbrains.kotlin', 'kotlin-parcelize-compiler', KV)]
MAIN, PENDING = os.path.join(ROOT, 'src/main/java'), os.path.join(ROOT, 'src/pending/java')
GEN, STUBS = os.path.join(ROOT, 'target/generated-sources/r'), os.path.join(ROOT, 'stubs/java')
OUT = os.environ.get('PENDING_OUT', os.path.join(ROOT, 'target/pending-check'))

def files(d, ext): return sorted(glob.glob(os.path.join(d, '**', '*' + ext), recursive=True)) if os.path.isdir(d) else []

PIECE = re.compile(r'\.\d+\.(kt|java)$')   # A.2.kt: a piece of A, never built itself

# extra copies of a built class, and what can't be made to compile (README): never compiled
OUT_FILES = os.path.join(ROOT, 'tools/pending-out.txt')
STAY_OUT = {os.path.join(PENDING, l.split('#')[0].strip()) for l in open(OUT_FILES) if l.split('#')[0].strip()} if os.path.exists(OUT_FILES) else set()

def expand(srcs):
    """A pending folder is passed as its files, less the pieces (they redeclare the class they are a piece of) and the
    files that stay out."""
    out = []
    for d in srcs:
        if os.path.isdir(d) and os.path.abspath(d).startswith(os.path.join(ROOT, 'src/pending')):
            out += [f for e in ('.kt', '.java') for f in files(d, e) if not PIECE.search(f) and f not in STAY_OUT]
        else: out.append(d)
    return out

def compile(extra):
    # android-deps.py removes Maven's cached copy of its jars: read them from .android-deps/repo
    cp = open(os.path.join(ROOT, 'target/cp.txt')).read().strip().replace(os.path.join(M2, 'android-deps') + '/', os.path.join(ROOT, '.android-deps/repo/android-deps') + '/')
    shutil.rmtree(OUT, ignore_errors=True); os.makedirs(OUT + '/k'); os.makedirs(OUT + '/j')
    srcs = expand([MAIN, GEN] + ([STUBS] if os.path.isdir(STUBS) else []) + extra)
    args = ['java', os.environ.get('KOTLINC_XMX', '-Xmx12g'), '-Xss8m', '-cp', ':'.join(KC), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib', '-no-reflect',
            '-jvm-target', '17', '-Xmulti-dollar-interpolation', '-Xnullability-annotations=@android.annotation:warn', '-nowarn', '-cp', cp, '-d', OUT + '/k'] + ['-Xplugin=' + p for p in PLUGINS] + srcs
    p = subprocess.run(args, capture_output=True, text=True, cwd=ROOT)
    errs = {}
    for m in re.finditer(r'^(?:e: file://)?(\S+?\.kt):(\d+):\d+:? (?:error: )?(.*)$', p.stdout + p.stderr, re.M):
        errs.setdefault(os.path.join(ROOT, m.group(1)), []).append(m.group(2) + ': ' + m.group(3))
    if errs or p.returncode:
        if not errs: print((p.stdout + p.stderr)[-5000:]); sys.exit(2)
        return 'kotlin', errs
    javas = [f for d in srcs for f in (files(d, '.java') if os.path.isdir(d) else [d] if d.endswith('.java') else [])]
    p = subprocess.run(['javac', '-J-Xmx4g', '-nowarn', '-Xmaxerrs', '100000', '-proc:none', '-encoding', 'UTF-8', '-d', OUT + '/j',
                        '-cp', OUT + '/k:' + cp] + javas, capture_output=True, text=True)
    for m in re.finditer(r'^(\S+?\.java):(\d+): error: (.*)$', p.stdout + p.stderr, re.M):
        errs.setdefault(os.path.join(ROOT, m.group(1)), []).append(m.group(2) + ': ' + m.group(3))
    if p.returncode and not errs: print((p.stdout + p.stderr)[-5000:]); sys.exit(2)
    return 'java', errs

def move_file(f, src, dst_root):
    """Moves f from under src to the same relative path under dst_root: git mv, or a plain move for a file git doesn't track."""
    dst = os.path.join(dst_root, os.path.relpath(f, src)); os.makedirs(os.path.dirname(dst), exist_ok=True)
    if subprocess.run(['git', 'mv', f, dst], cwd=ROOT, capture_output=True).returncode: os.rename(f, dst)  # new file
    return dst

def bring_in():
    step, errs = compile([PENDING])
    cands = [f for f in expand([PENDING]) if f not in errs]  # .java ones are checked by javac below
    if '--exclude' in sys.argv:  # files others are still working on: a list of paths, one a line
        skip = {os.path.join(ROOT, l.strip()) for l in open(sys.argv[sys.argv.index('--exclude') + 1]) if l.strip()}
        cands = [f for f in cands if f not in skip]
    while cands:
        step, errs = compile(cands)
        bad = [f for f in cands if f in errs]
        if [f for f in errs if not f.startswith(PENDING + '/')]: print('errors outside the candidates:', [f for f in errs if not f.startswith(PENDING + '/')][:5]); return 1
        print(f'{step}: {len(cands)} candidates, {len(bad)} fail')
        if '-v' in sys.argv:
            for f in bad: print('  drop:', os.path.relpath(f, ROOT), errs[f][0][:200])
        if not bad: break
        cands = [f for f in cands if f not in errs]
    if '--dry' in sys.argv: print('\n'.join('would bring in: ' + os.path.relpath(f, ROOT) for f in cands)); return 0
    for f in cands: print('in:', os.path.relpath(move_file(f, PENDING, MAIN), ROOT))
    return 0

def main():
    if '--bring-in' in sys.argv: return bring_in()
    move = '--move' in sys.argv
    extra = [a for a in sys.argv[sys.argv.index('--try') + 1:] if a != '-v'] if '--try' in sys.argv else []
    while True:
        step, errs = compile([os.path.abspath(f) for f in extra])
        for f, es in sorted(errs.items()):
            print(os.path.relpath(f, ROOT), len(es), *(['\n  ' + e[:300] for e in es] if '-v' in sys.argv else [es[0][:200]]))
        own = [f for f in errs if f.startswith(MAIN + '/')]
        print(f'{step}: {len(errs)} files with errors')
        if not move or not own: return 1 if errs else 0
        for f in own: move_file(f, MAIN, PENDING)

sys.exit(main())
