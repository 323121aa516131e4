#!/usr/bin/env python3
"""Build step (generate-sources): one aapt run over src/main/res plus every library's res/ (listed by
tools/android-deps.py in .android-deps/res/libs.txt), giving target/resources.ap_ and the app's R.java;
then an R.java for each library package holding the names of that library's R.txt with the app's ids
(what the Android Gradle plugin does); then com/android/tools/test_config.properties for Robolectric.
Usage: android-res.py <basedir> <builddir> [aapt]"""
import os, re, shutil, subprocess, sys
base, build = sys.argv[1], sys.argv[2]
aapt = sys.argv[3] if len(sys.argv) > 3 else 'aapt'
deps, main = os.path.join(base, '.android-deps'), os.path.join(base, 'src', 'main')
gen, syms, apk = os.path.join(build, 'generated-sources', 'r'), os.path.join(build, 'aapt'), os.path.join(build, 'resources.ap_')
for d in (gen, syms): os.makedirs(d, exist_ok=True)
libs = [l.split(' ', 1) for l in open(os.path.join(deps, 'res', 'libs.txt')).read().splitlines() if l]  # "package dir" (dir relative to basedir)
manifest = os.path.join(main, 'AndroidManifest.xml')
# R.font: the code's fonts are copies of a Debian font (package fonts-dejavu-core, which tools/test.sh installs), put under the
# names the code reads into a generated res folder that aapt reads after src/main/res
FONT_DIR = '/usr/share/fonts/truetype/dejavu'
FONTS = dict.fromkeys([
    'app_font', 'app_medium', 'app_regular', 'body', 'button_font', 'card_font', 'card_label', 'font', 'font_regular',
    'font_res_id', 'label', 'label_font', 'plan_text_font', 'primary', 'primary_font', 'primary_regular', 'regular',
    'secondary', 'secondary_font', 'spin_label_font', 'subtitle_font', 'tab_label_font', 'text_font', 'value_font'], 'DejaVuSans.ttf')
FONTS.update(dict.fromkeys([
    'app_bold', 'font_bold', 'header_font', 'heading', 'primary_bold'], 'DejaVuSans-Bold.ttf'))
# te.c_2's six typography fonts: regular, bold, light, light italic, medium, medium italic
FONTS.update(a='DejaVuSans.ttf', b='DejaVuSans-Bold.ttf', c='DejaVuSans.ttf', d='DejaVuSans-Oblique.ttf', e='DejaVuSans.ttf',
             f='DejaVuSans-Oblique.ttf')
genres = os.path.join(build, 'generated-res')
os.makedirs(os.path.join(genres, 'font'), exist_ok=True)
for name, f in FONTS.items(): shutil.copyfile(os.path.join(FONT_DIR, f), os.path.join(genres, 'font', name + '.ttf'))
cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest, '-J', gen, '-F', apk, '--output-text-symbols', syms,
       '-I', os.path.join(deps, 'android-ext.apk'), '-I', '/usr/share/android-framework-res/framework-res.apk', '-S', os.path.join(main, 'res'), '-S', genres]
for _, d in libs: cmd += ['-S', os.path.join(base, d, 'res')]
# the project's code reads its R from these packages too: each gets a full copy of the app's R
EXTRA = ['app', 'app.ads', 'app.economy', 'app.sdk', 'app.showcase', 'economy', 'res', 'resources', 'sdk', 'theme',
         'com.galsavik.appEconomySP', 'com.galsavik.jioads', 'com.galsavik.jiogamessdk', 'com.galsavik.jiostreamminisdk',
         'app.ui', 'app.sdk.util', 'app.economy.ui', 'comment.ui', 'compose.creatorcomments']
cmd += ['--extra-packages', ':'.join(EXTRA)]
if os.path.isdir(os.path.join(main, 'assets')): cmd += ['-A', os.path.join(main, 'assets')]
p = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
noise = re.compile(r'ResourceType W .*(entry index\(\d+\) is beyond type entryCount|entry count inconsistent)')
sys.stdout.write(''.join(l + '\n' for l in p.stdout.splitlines() if l.strip() and not noise.search(l)))
if p.returncode: sys.exit(p.returncode)

ids = {}                                   # (type, name) -> R.txt line of the app, with the final ids
for l in open(os.path.join(syms, 'R.txt')):
    kind, typ, name, val = l.rstrip('\n').split(' ', 3); ids[(typ, name)] = (kind, val)
pkgs = {}
for pkg, d in libs:
    rtxt = os.path.join(base, d, 'R.txt')
    names = pkgs.setdefault(pkg, set())
    if os.path.exists(rtxt): names.update(tuple(l.split(' ', 3)[1:3]) for l in open(rtxt) if l.strip())
app_pkg = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
for pkg, names in pkgs.items():
    if pkg == app_pkg or pkg in EXTRA: continue
    by_type = {}
    for typ, name in sorted(names):
        if (typ, name) in ids: by_type.setdefault(typ, []).append((name,) + ids[(typ, name)])
    out = [f'package {pkg};\npublic final class R {{\n']
    for typ, rows in sorted(by_type.items()):
        out.append(f'  public static final class {typ} {{\n')
        out += [f'    public static final {kind} {name} = {"new int[] " if kind == "int[]" else ""}{val};\n' for name, kind, val in rows]
        out.append('  }\n')
    out.append('}\n')
    d = os.path.join(gen, *pkg.split('.')); os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write(''.join(out))

cfg = os.path.join(build, 'test-classes', 'com', 'android', 'tools'); os.makedirs(cfg, exist_ok=True)
open(os.path.join(cfg, 'test_config.properties'), 'w').write(
    f'android_resource_apk={apk}\nandroid_merged_manifest={manifest}\nandroid_merged_assets={os.path.join(main, "assets")}\n'
    f'android_custom_package={app_pkg}\n')
print(f'aapt: {len(libs)} libraries, R classes for {len(pkgs)} packages, {apk}')
