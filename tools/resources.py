#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

Unpacks each AAR that Maven resolved (target/aars.txt): its classes into target/classes, its res/
for aapt2; the classes of the test-only ones (target/aars-test.txt) into target/test-classes. Links the module's res/ and the AARs' into target/resources.apk with Debian's aapt2,
giving every resource that the committed R.java names the id that R.java gives it, and writes the
AARs' own R classes into target/generated-sources/aapt. The module's own R stays the committed one:
the step fails when a linked id differs from it.
"""
import os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
WORK = os.path.join(TARGET, 'aapt')
GEN = os.path.join(TARGET, 'generated-sources', 'aapt')
MANIFEST = os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml')
R_JAVA = os.path.join(BASE, 'src', 'main', 'java', 'com', 'fenvolin', 'jalbelor', 'fellowship', 'R.java')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
PACKAGE = 'com.fenvolin.jalbelor.fellowship'


def run(*args):
    result = subprocess.run(args, capture_output=True, text=True)
    if result.returncode != 0:
        sys.exit('failed: %s\n%s%s' % (' '.join(args), result.stdout, result.stderr))


def committed_ids():
    """type -> {field name -> id} from R.java, static-block assignments included."""
    ids, kind = {}, None
    for line in open(R_JAVA, encoding='utf-8'):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r'\s*(?:public static final int )?(\w+) = (0x[0-9a-fA-F]{8});', line)
        if m and kind != 'styleable':
            ids.setdefault(kind, {})[m.group(1)] = int(m.group(2), 16)
    return ids


def emitted(path):
    """(type, name) -> id from an --emit-ids file."""
    out = {}
    for line in open(path, encoding='utf-8'):
        m = re.match(r'[^:]+:(\w+)/(\S+) = (0x[0-9a-f]{8})', line.strip())
        if m:
            out[(m.group(1), m.group(2))] = int(m.group(3), 16)
    return out


def main():
    shutil.rmtree(WORK, ignore_errors=True)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(WORK)
    os.makedirs(GEN)
    classes = os.path.join(TARGET, 'classes')
    compiled, packages = [], []
    aars = [a for a in open(os.path.join(TARGET, 'aars.txt')).read().strip().split(os.pathsep) if a]
    for aar in open(os.path.join(TARGET, 'aars-test.txt')).read().strip().split(os.pathsep):
        if aar and aar not in aars:
            with zipfile.ZipFile(aar) as z, zipfile.ZipFile(z.open('classes.jar')) as jar:
                jar.extractall(os.path.join(TARGET, 'test-classes'),
                               [n for n in jar.namelist() if not n.startswith('META-INF/')])
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        out = os.path.join(WORK, name)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        jar = os.path.join(out, 'classes.jar')
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes, [n for n in z.namelist() if not n.startswith('META-INF/')])
        res = os.path.join(out, 'res')
        if os.path.isdir(res) and os.listdir(res):
            run('aapt2', 'compile', '--dir', res, '-o', out + '.zip')
            compiled.append(out + '.zip')
        rtxt = os.path.join(out, 'R.txt')
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    run('aapt2', 'compile', '--dir', os.path.join(BASE, 'src', 'main', 'res'), '-o', os.path.join(WORK, 'main.zip'))
    link = ['aapt2', 'link', '--manifest', MANIFEST, '-I', FRAMEWORK, '--package-id', '0x64',
            '--allow-reserved-package-id', '--auto-add-overlay']
    for c in compiled:
        link += ['-R', c]
    link += ['-R', os.path.join(WORK, 'main.zip')]

    # First link: the real resource names (R turns '.' into '_').
    run(*link, '-o', os.path.join(WORK, 'first.apk'), '--emit-ids', os.path.join(WORK, 'first.txt'))
    ids = committed_ids()
    stable = []
    for (kind, name) in emitted(os.path.join(WORK, 'first.txt')):
        value = ids.get(kind, {}).get(name.replace('.', '_'))
        if value is not None:
            stable.append('%s:%s/%s = 0x%08x' % (PACKAGE, kind, name, value))
    with open(os.path.join(WORK, 'stable.txt'), 'w') as f:
        f.write('\n'.join(stable) + '\n')

    apk = os.path.join(TARGET, 'resources.apk')
    run(*link, '-o', apk, '--stable-ids', os.path.join(WORK, 'stable.txt'),
        '--emit-ids', os.path.join(WORK, 'ids.txt'), '--java', GEN, '--extra-packages', ':'.join(packages))
    shutil.rmtree(os.path.join(GEN, *PACKAGE.split('.')))
    wrong = []
    for (kind, name), value in emitted(os.path.join(WORK, 'ids.txt')).items():
        want = ids.get(kind, {}).get(name.replace('.', '_'))
        if want is not None and want != value:
            wrong.append('%s/%s = 0x%08x, R.java has 0x%08x' % (kind, name, value, want))
    if wrong:
        sys.exit('linked ids differ from R.java:\n' + '\n'.join(wrong))


main()
