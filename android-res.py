#!/usr/bin/env python3
"""Android resources for a Maven build without the Android SDK (Debian's aapt v1, API 29 framework).

usage: android-res.py BASEDIR TARGETDIR
Needs: target/aar/libs.txt (unpacked AAR folders, written by the pom's gmavenplus step),
       src/main/AndroidManifest.xml, src/main/res, the app's committed R.java.
Writes: target/resources.ap_ (compiled resources), target/generated-sources/aapt (library R classes),
        target/generated-test-resources/aapt/com/android/tools/test_config.properties (Robolectric).
"""
import os, re, shutil, subprocess, sys

base, target = sys.argv[1], sys.argv[2]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MAXAPI = 29                      # framework-res.apk is Android 10
ANDROID_LSTAR = 0x01010647       # android.R.attr.lStar (API 31)
manifest = os.path.join(base, 'src/main/AndroidManifest.xml')
app_pkg = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
# The committed R.java is the list of pinned ids (kept outside the source tree: aapt writes the R
# that is compiled, so code and table always agree even where a pin cannot be honoured).
app_r = os.path.join(base, 'src/main/resource-ids/R.java')
# aapt v1 insists that attr is type 0x01 ("First type is not attr!"); aapt2's R.java has anim there.
UNPINNABLE_TYPES = {'anim', 'attr'}

for tool in ('aapt',):
    if not shutil.which(tool):
        sys.exit('aapt not found: apt-get install -y aapt android-framework-res')

# ---------------------------------------------------------------- 1. filter library res for aapt v1
def api(d):
    m = re.search(r'-v(\d+)(?:$|-)', d)
    return int(m.group(1)) if m else 0

def dedupe_styleables(s):
    def fix(m):
        seen, out = set(), []
        for part in re.split(r'(?=<attr )', m.group(2)):
            n = re.match(r'<attr [^>]*name="([^"]+)"[^>]*/>', part)
            if n and n.group(1) in seen:
                part = part[n.end():]
            elif n:
                seen.add(n.group(1))
            out.append(part)
        return m.group(1) + ''.join(out) + m.group(3)
    return re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', fix, s, flags=re.S)

def filter_res(src, dst):
    macros = {}
    for d in os.listdir(src):
        if d.startswith('values'):
            for f in os.listdir(os.path.join(src, d)):
                text = open(os.path.join(src, d, f), encoding='utf-8').read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2).strip()
    def expand(s):
        for _ in range(5):
            s2 = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], s)
            if s2 == s:
                break
            s = s2
        return s
    for d in sorted(os.listdir(src)):
        if api(d) > MAXAPI:                       # values-v31, color-v31, ...: need API 31+ framework
            continue
        os.makedirs(os.path.join(dst, d), exist_ok=True)
        for f in os.listdir(os.path.join(src, d)):
            sp, dp = os.path.join(src, d, f), os.path.join(dst, d, f)
            if not f.endswith('.xml'):
                shutil.copyfile(sp, dp)
                continue
            s = open(sp, encoding='utf-8').read()
            if macros:
                s = expand(s)                                   # aapt2 <macro>: inline, as aapt2 does
            if d.startswith('values'):
                s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
                s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
                s = dedupe_styleables(s)
                s = re.sub(r'<dimen name="([^"]+)">([0-9.]+%p?)</dimen>', r'<item name="\1" type="dimen">\2</item>', s)
                s = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', s)   # put back into R below
                s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', s)
            else:
                s = s.replace('"@id/', '"@+id/')          # aapt v1 rejects forward @id references
            open(dp, 'w', encoding='utf-8').write(s)

libs = [l for l in open(os.path.join(target, 'aar/libs.txt')).read().split('\n') if l]
res_dirs, packages = [], []
for lib in libs:
    pkg = re.search(r'package="([^"]+)"', open(os.path.join(lib, 'AndroidManifest.xml')).read()).group(1)
    if pkg != app_pkg and pkg not in packages:
        packages.append(pkg)
    src = os.path.join(lib, 'res')
    if os.path.isdir(src) and os.listdir(src):
        dst = os.path.join(target, 'aar-res', os.path.basename(lib))
        stamp = dst + '.filtered'
        if not os.path.exists(stamp):
            shutil.rmtree(dst, ignore_errors=True)
            filter_res(src, dst)
            open(stamp, 'w').close()
        res_dirs.append(dst)

# ---------------------------------------------------------------- 2. app res + public.xml from R.java
def parse_r(text):
    """{(type, field): value} and {styleable: [ids]} from an R.java."""
    ids, arrays, cur = {}, {}, None
    for line in text.split('\n'):
        m = re.search(r'class (\w+)\s*\{', line)
        if m and m.group(1) != 'R':
            cur = m.group(1)
        m = re.search(r'static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+)\s*;', line)
        if m:
            ids[(cur, m.group(1))] = int(m.group(2), 16)
    for m in re.finditer(r'static (?:final )?int\[\] (\w+)\s*=\s*\{([^}]*)\}', text):
        arrays[m.group(1)] = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
    return ids, arrays

app_res = os.path.join(target, 'app-res')
shutil.rmtree(app_res, ignore_errors=True)
shutil.copytree(os.path.join(base, 'src/main/res'), app_res)
# R field names turn '.' into '_': map back with the names the app's own values files declare
dotted = {}
for d in os.listdir(app_res):
    if d.startswith('values'):
        for f in os.listdir(os.path.join(app_res, d)):
            for n in re.findall(r'<(?:style|item|string|color|dimen)[^>]* name="([^"]+)"', open(os.path.join(app_res, d, f), encoding='utf-8').read()):
                dotted[n.replace('.', '_')] = n
# aapt v1 has no 'navigation' resource type: graphs go to xml/, and navigation/<name> becomes an
# alias (<item type="navigation">@xml/..</item>), which Resources.getXml() follows at run time.
nav_dir = os.path.join(app_res, 'navigation')
if os.path.isdir(nav_dir):
    os.makedirs(os.path.join(app_res, 'xml'), exist_ok=True)
    with open(os.path.join(app_res, 'values', 'navigation_aliases.xml'), 'w') as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for f in sorted(os.listdir(nav_dir)):
            n = f.rsplit('.', 1)[0]
            shutil.move(os.path.join(nav_dir, f), os.path.join(app_res, 'xml', 'navigation__' + f))
            out.write('  <item type="navigation" name="%s">@xml/navigation__%s</item>\n' % (n, n))
        out.write('</resources>\n')
    os.rmdir(nav_dir)
for root, _, files in os.walk(app_res):
    if os.path.basename(root).startswith('values'):
        continue
    for f in files:
        if f.endswith('.xml'):
            p = os.path.join(root, f)
            t = open(p, encoding='utf-8').read()
            open(p, 'w', encoding='utf-8').write(t.replace('"@id/', '"@+id/'))
committed_ids, committed_arrays = parse_r(open(app_r, encoding='utf-8').read())
# aapt v1 checks <public> before it compiles layouts, so ids made only by "@+id/" count as undefined
declared_ids = set()
for d in os.listdir(app_res):
    if d.startswith('values'):
        for f in os.listdir(os.path.join(app_res, d)):
            declared_ids |= set(re.findall(r'<item[^>]*type="id"[^>]*name="([^"]+)"|<item[^>]*name="([^"]+)"[^>]*type="id"',
                                           open(os.path.join(app_res, d, f), encoding='utf-8').read()) and
                                [a or b for a, b in re.findall(r'<item[^>]*type="id"[^>]*name="([^"]+)"|<item[^>]*name="([^"]+)"[^>]*type="id"',
                                                               open(os.path.join(app_res, d, f), encoding='utf-8').read())])
# Only what res/ defines is pinned (aapt rejects a <public> symbol that nothing defines).
defined = set()
for root, _, files in os.walk(app_res):
    d = os.path.basename(root)
    for f in files:
        if not d.startswith('values'):
            defined.add((d.split('-')[0], f.split('.')[0]))
            continue
        text = open(os.path.join(root, f), encoding='utf-8').read()
        for tag, attrs in re.findall(r'<(string|color|dimen|style|bool|integer|array|string-array|integer-array|plurals|item)\b([^>]*)>', text):
            name = re.search(r'\bname="([^"]+)"', attrs)
            kind = re.search(r'\btype="([^"]+)"', attrs) if tag == 'item' else None
            if name and (tag != 'item' or kind):
                t = kind.group(1) if kind else ('array' if tag.endswith('array') else tag)
                defined.add((t, name.group(1).replace('.', '_')))
with open(os.path.join(app_res, 'values', 'pinned_ids.xml'), 'w') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for (t, n) in sorted(committed_ids):
        if t == 'id' and n not in declared_ids:
            out.write('  <item type="id" name="%s"/>\n' % n)
    out.write('</resources>\n')
with open(os.path.join(app_res, 'values', 'public.xml'), 'w') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- generated from R.java by android-res.py -->\n<resources>\n')
    for (t, n), v in sorted(committed_ids.items(), key=lambda kv: kv[1]):
        if t in UNPINNABLE_TYPES or (t != 'id' and (t, n) not in defined):
            continue
        name = dotted.get(n, n) if t == 'style' else n
        out.write('  <public type="%s" name="%s" id="0x%08x"/>\n' % (t, name, v))
    out.write('</resources>\n')

# ---------------------------------------------------------------- 3. aapt
gen = os.path.join(target, 'aapt-gen')
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
apk = os.path.join(target, 'resources.ap_')
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id',
       '-M', manifest, '-S', app_res]
for d in res_dirs:
    cmd += ['-S', d]
cmd += ['-I', FRAMEWORK, '-J', gen, '--extra-packages', ':'.join(packages), '-F', apk]
assets = os.path.join(base, 'src/main/assets')
if os.path.isdir(assets):
    cmd += ['-A', assets]
open(os.path.join(target, 'aapt-command.txt'), 'w').write(' '.join(cmd) + '\n')
r = subprocess.run(cmd, capture_output=True, text=True)
if r.returncode != 0:
    sys.exit('aapt failed:\n' + r.stdout + r.stderr)

# ---------------------------------------------------------------- 4. put android:lStar back into ColorStateListItem
def patch_lstar(text):
    m = re.search(r'(public static (?:final )?int\[\] ColorStateListItem\s*=\s*\{)([^}]*)\}', text)
    if not m or 'ColorStateListItem_android_lStar' in text:
        return text
    old = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
    new = sorted(old + [ANDROID_LSTAR])
    text = text[:m.start()] + m.group(1) + ', '.join('0x%08x' % x for x in new) + '}' + text[m.end():]
    def reindex(mm):
        return mm.group(1) + str(new.index(old[int(mm.group(2))]))
    text = re.sub(r'(public static (?:final )?int ColorStateListItem_\w+\s*=\s*)(\d+)', reindex, text)
    return text.replace('public static int ColorStateListItem_alpha',
                        'public static int ColorStateListItem_android_lStar=%d;\n        public static int ColorStateListItem_alpha' % new.index(ANDROID_LSTAR), 1)

out_src = os.path.join(target, 'generated-sources/aapt')
shutil.rmtree(out_src, ignore_errors=True)
app_generated = None
for root, _, files in os.walk(gen):
    for f in files:
        p = os.path.join(root, f)
        text = patch_lstar(open(p, encoding='utf-8').read())
        rel = os.path.relpath(p, gen)
        if rel == os.path.join(*app_pkg.split('.'), 'R.java'):
            app_generated = text
        os.makedirs(os.path.dirname(os.path.join(out_src, rel)), exist_ok=True)
        open(os.path.join(out_src, rel), 'w', encoding='utf-8').write(text)

# ---------------------------------------------------------------- 5. the table must match the committed R.java
gen_ids, gen_arrays = parse_r(app_generated)
bad = ['%s.%s: R.java 0x%08x, table %s' % (t, n, v, hex(gen_ids[(t, n)]) if (t, n) in gen_ids else 'missing')
       for (t, n), v in committed_ids.items()
       if gen_ids.get((t, n)) != v and t not in UNPINNABLE_TYPES and (t == 'id' or (t, n) in defined)]
unpinned = ['%s.%s: R.java 0x%08x, table 0x%08x' % (t, n, v, gen_ids[(t, n)])
            for (t, n), v in committed_ids.items() if t in UNPINNABLE_TYPES and (t, n) in gen_ids and gen_ids.get((t, n)) != v]
unpinned += ['styleable %s: R.java %s, table %s' % (n, [hex(x) for x in a], [hex(x) for x in gen_arrays.get(n, [])])
             for n, a in committed_arrays.items() if gen_arrays.get(n) != a]
if unpinned:
    print('android-res: not pinnable with aapt v1 (%d), the generated R.java is used:\n  %s' % (len(unpinned), '\n  '.join(unpinned)))
if bad:
    sys.exit('compiled resource ids differ from %s:\n  ' % app_r + '\n  '.join(bad))
print('android-res: %d library res dirs, %d R packages, %d of %d ids in R.java pinned and matching'
      % (len(res_dirs), len(packages), len([k for k in committed_ids if k[0] not in UNPINNABLE_TYPES and (k[0] == 'id' or k in defined)]), len(committed_ids)))

# ---------------------------------------------------------------- 6. Robolectric (binary resources, no AGP)
cfg = os.path.join(target, 'generated-test-resources/aapt/com/android/tools')
os.makedirs(cfg, exist_ok=True)
with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
    f.write('android_resource_apk=%s\n' % apk)
    f.write('android_merged_manifest=%s\n' % manifest)
    f.write('android_custom_package=%s\n' % app_pkg)
    if os.path.isdir(assets):
        f.write('android_merged_assets=%s\n' % assets)
